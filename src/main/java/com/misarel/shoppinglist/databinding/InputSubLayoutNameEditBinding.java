/*
 * Binds the input_sub_layout_name_edit layout, exposing a done button, an editable name field and
 * a title text, with the LinearLayout root. inflate builds the tree and hands the root to bind,
 * and bind also accepts a root from elsewhere. bind checks three children in order, stopping at
 * the first absent one, and calls the private constructor only when all three are present.
 * priceViewLayout is not looked up: it is the root, the same object getRoot() returns.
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
import com.google.android.material.textfield.TextInputEditText;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutNameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNewItemDone;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final LinearLayout priceViewLayout;

  @NonNull
  public final TextView textNameTitle;

  private InputSubLayoutNameEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNewItemDone, @NonNull TextInputEditText editName,
      @NonNull LinearLayout priceViewLayout, @NonNull TextView textNameTitle) {
    this.rootView = rootView;
    this.buttonNewItemDone = buttonNewItemDone;
    this.editName = editName;
    this.priceViewLayout = priceViewLayout;
    this.textNameTitle = textNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so nothing is attached and no container layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout's own root; with true and a parent, the
    // inflater would return parent, and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.input_sub_layout_name_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutNameEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If button_new_item_done and edit_name are both absent, only button_new_item_done is
      // reported, because it is checked first.
      id = R.id.button_new_item_done;
      MaterialButton buttonNewItemDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewItemDone == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // The root serves as this field, so no null check applies; the root must be a LinearLayout
      // for the cast.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      id = R.id.text_name_title;
      TextView textNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNameTitle == null) {
        break missingId;
      }

      // rootView and priceViewLayout are the same LinearLayout.
      return new InputSubLayoutNameEditBinding((LinearLayout) rootView, buttonNewItemDone,
          editName, priceViewLayout, textNameTitle);
    }
    // The message reads like "Missing required view with ID:
    // com.misarel.shoppinglist:id/edit_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
