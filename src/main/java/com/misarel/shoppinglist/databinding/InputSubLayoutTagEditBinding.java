/*
 * Wraps the inflated input_sub_layout_tag_edit layout in an object whose fields hold its
 * high-priority checkbox, its sign image and its root. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each required child by id and fails with a
 * NullPointerException that names the first id it cannot find.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutTagEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxHighPriority;

  @NonNull
  public final ImageView itemHighPrioritySign;

  /**
   * This is not a child lookup: bind passes the root itself here, so this field and getRoot return
   * the same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout priceViewLayout;

  private InputSubLayoutTagEditBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxHighPriority, @NonNull ImageView itemHighPrioritySign,
      @NonNull LinearLayout priceViewLayout) {
    this.rootView = rootView;
    this.checkboxHighPriority = checkboxHighPriority;
    this.itemHighPrioritySign = itemHighPrioritySign;
    this.priceViewLayout = priceViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutTagEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.input_sub_layout_tag_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutTagEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just
    // searched, so the message names the missing view. For example, if the checkbox is found but
    // the sign is absent, id stays at R.id.item_high_priority_sign.
    missingId: {
      id = R.id.checkbox_high_priority;
      CheckBox checkboxHighPriority = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxHighPriority == null) {
        break missingId;
      }

      id = R.id.item_high_priority_sign;
      ImageView itemHighPrioritySign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemHighPrioritySign == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-id message.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      return new InputSubLayoutTagEditBinding((LinearLayout) rootView, checkboxHighPriority,
          itemHighPrioritySign, priceViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
