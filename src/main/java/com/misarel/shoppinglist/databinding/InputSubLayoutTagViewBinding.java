/*
 * Wraps the inflated input_sub_layout_tag_view layout in an object exposing its high-priority sign
 * and tag sign images. Inflation goes through bind, which finds both children by id in that order.
 * If one is absent, bind throws a NullPointerException naming the first one not found.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHighPrioritySign;

  @NonNull
  public final ImageView itemTagSign;

  private InputSubLayoutTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHighPrioritySign, @NonNull ImageView itemTagSign) {
    this.rootView = rootView;
    this.itemHighPrioritySign = itemHighPrioritySign;
    this.itemTagSign = itemTagSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the caller must pass a non-null
    // parent, which receives the root through addView.
    View root = inflater.inflate(R.layout.input_sub_layout_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutTagViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in source order, so if both images are missing, only
    // R.id.item_high_priority_sign is reported.
    missingId: {
      id = R.id.item_high_priority_sign;
      ImageView itemHighPrioritySign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemHighPrioritySign == null) {
        break missingId;
      }

      id = R.id.item_tag_sign;
      ImageView itemTagSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemTagSign == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout or this line throws
      // ClassCastException.
      return new InputSubLayoutTagViewBinding((LinearLayout) rootView, itemHighPrioritySign,
          itemTagSign);
    }
    // getResourceName renders the int id as its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
