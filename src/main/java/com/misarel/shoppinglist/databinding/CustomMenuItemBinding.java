/*
 * Binds custom_menu_item, a LinearLayout root containing one FrameLayout, customFrameLayout. The
 * binding exposes that inner FrameLayout as a public field. The two inflate overloads create the
 * tree, and bind checks it before the holder exists.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class CustomMenuItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout customFrameLayout;

  private CustomMenuItemBinding(LinearLayout rootView,
      FrameLayout customFrameLayout) {
    this.rootView = rootView;
    this.customFrameLayout = customFrameLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. With
    // false, parent may be null and only affects layout params.
    View root = inflater.inflate(R.layout.custom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomMenuItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.custom_frame_layout;
      // The FrameLayout type is inferred from the assignment. A child with this id of some other
      // view class would fail with ClassCastException rather than the missing-view error.
      FrameLayout customFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFrameLayout == null) {
        break missingId;
      }

      return new CustomMenuItemBinding((LinearLayout) rootView, customFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
