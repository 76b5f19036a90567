/*
 * Binds the input_sub_layout_name_view layout, giving typed access to a done button, a name
 * TextView and a title TextView under a LinearLayout root. inflate creates the views and passes
 * the root to bind, and bind can also wrap a root inflated elsewhere. bind resolves the three
 * children one at a time and constructs the binding only once all are found. priceViewLayout is
 * taken from the root rather than searched for, so it and getRoot() return the same object.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutNameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNewItemDone;

  @NonNull
  public final LinearLayout priceViewLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameTitle;

  private InputSubLayoutNameViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNewItemDone, @NonNull LinearLayout priceViewLayout,
      @NonNull TextView textName, @NonNull TextView textNameTitle) {
    this.rootView = rootView;
    this.buttonNewItemDone = buttonNewItemDone;
    this.priceViewLayout = priceViewLayout;
    this.textName = textName;
    this.textNameTitle = textNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, the view bind expects,
    // rather than parent.
    View root = inflater.inflate(R.layout.input_sub_layout_name_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutNameViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id in it for the message below.
      id = R.id.button_new_item_done;
      MaterialButton buttonNewItemDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewItemDone == null) {
        break missingId;
      }

      // The root itself is this field; it needs no lookup and cannot be missing, but it must be a
      // LinearLayout.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_title;
      TextView textNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNameTitle == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both rootView and priceViewLayout.
      return new InputSubLayoutNameViewBinding((LinearLayout) rootView, buttonNewItemDone,
          priceViewLayout, textName, textNameTitle);
    }
    // id names the failed lookup, e.g. "com.misarel.shoppinglist:id/text_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
