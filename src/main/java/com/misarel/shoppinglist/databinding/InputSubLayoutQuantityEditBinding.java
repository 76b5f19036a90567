/*
 * Binds the input_sub_layout_quantity_edit layout: buttons to lower and raise the quantity, a
 * ResettingEditText for the amount and a MaterialAutoCompleteTextView for the unit. inflate builds
 * the tree and passes the root to bind, and bind also accepts a root inflated elsewhere. bind
 * finds the four children in field order and calls the private constructor only when all are
 * present. quantityViewLayout is the LinearLayout root itself, so it and getRoot() are one object.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.ResettingEditText;

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutQuantityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonQuantityLess;

  @NonNull
  public final MaterialButton buttonQuantityMore;

  @NonNull
  public final ResettingEditText editQuantity;

  @NonNull
  public final LinearLayout quantityViewLayout;

  @NonNull
  public final MaterialAutoCompleteTextView unitSelect;

  private InputSubLayoutQuantityEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonQuantityLess, @NonNull MaterialButton buttonQuantityMore,
      @NonNull ResettingEditText editQuantity, @NonNull LinearLayout quantityViewLayout,
      @NonNull MaterialAutoCompleteTextView unitSelect) {
    this.rootView = rootView;
    this.buttonQuantityLess = buttonQuantityLess;
    this.buttonQuantityMore = buttonQuantityMore;
    this.editQuantity = editQuantity;
    this.quantityViewLayout = quantityViewLayout;
    this.unitSelect = unitSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutQuantityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutQuantityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout's root; with true it would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.input_sub_layout_quantity_edit, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutQuantityEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so if both quantity buttons are absent only
      // button_quantity_less is named in the message.
      id = R.id.button_quantity_less;
      MaterialButton buttonQuantityLess = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuantityLess == null) {
        break missingId;
      }

      id = R.id.button_quantity_more;
      MaterialButton buttonQuantityMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuantityMore == null) {
        break missingId;
      }

      id = R.id.edit_quantity;
      ResettingEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      // The root serves as this field; it needs no lookup or null check, but it must be a
      // LinearLayout.
      LinearLayout quantityViewLayout = (LinearLayout) rootView;

      id = R.id.unit_select;
      MaterialAutoCompleteTextView unitSelect = ViewBindings.findChildViewById(rootView, id);
      if (unitSelect == null) {
        break missingId;
      }

      // rootView and quantityViewLayout are the same LinearLayout.
      return new InputSubLayoutQuantityEditBinding((LinearLayout) rootView, buttonQuantityLess,
          buttonQuantityMore, editQuantity, quantityViewLayout, unitSelect);
    }
    // With only unit_select absent, the message is "Missing required view with ID:
    // com.misarel.shoppinglist:id/unit_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
