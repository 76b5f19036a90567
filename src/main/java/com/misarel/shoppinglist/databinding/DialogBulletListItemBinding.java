/*
 * Binds dialog_bullet_list_item, a LinearLayout root with an ImageView itemIcon and a TextView
 * itemText. Each inflate call yields a fresh, independent holder. bind can also wrap a tree that
 * was inflated elsewhere. Both routes run the same ordered null checks before the constructor is
 * reached.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBulletListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This field is final and set once in the private constructor, so a binding never holds a null
   * child; any absent child is caught in bind.
   */
  public final ImageView itemIcon;

  public final TextView itemText;

  private DialogBulletListItemBinding(LinearLayout rootView,
      ImageView itemIcon, TextView itemText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBulletListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBulletListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bullet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBulletListItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // This check runs only after item_icon succeeded. At this point the shared id variable holds
      // R.id.item_text, so a break reports that name.
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new DialogBulletListItemBinding((LinearLayout) rootView, itemIcon, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
