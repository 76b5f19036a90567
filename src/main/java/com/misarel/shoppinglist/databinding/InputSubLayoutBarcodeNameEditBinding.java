/*
 * Binds the input_sub_layout_barcode_name_edit layout, giving public final fields for two buttons,
 * an editable name field, a barcode icon and two texts. inflate builds the view tree and hands its
 * root to bind, and bind also works on a root inflated elsewhere. bind finds the six children in
 * field order and calls the private constructor only when every one is present, so no half-filled
 * binding can exist. priceViewLayout is not a child but the LinearLayout root itself, so that
 * field and getRoot() return the same object.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutBarcodeNameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBarcode;

  @NonNull
  public final MaterialButton buttonNewItemDone;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final ImageView itemBarcodeSign;

  @NonNull
  public final LinearLayout priceViewLayout;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textNameTitle;

  private InputSubLayoutBarcodeNameEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBarcode, @NonNull MaterialButton buttonNewItemDone,
      @NonNull TextInputEditText editName, @NonNull ImageView itemBarcodeSign,
      @NonNull LinearLayout priceViewLayout, @NonNull TextView textBarcode,
      @NonNull TextView textNameTitle) {
    this.rootView = rootView;
    this.buttonBarcode = buttonBarcode;
    this.buttonNewItemDone = buttonNewItemDone;
    this.editName = editName;
    this.itemBarcodeSign = itemBarcodeSign;
    this.priceViewLayout = priceViewLayout;
    this.textBarcode = textBarcode;
    this.textNameTitle = textNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutBarcodeNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, so nothing is added and the root gets no params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutBarcodeNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's own root; attaching through the inflater
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.input_sub_layout_barcode_name_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutBarcodeNameEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several children are absent; with both
      // button_barcode and edit_name missing, the message names button_barcode.
      id = R.id.button_barcode;
      MaterialButton buttonBarcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarcode == null) {
        break missingId;
      }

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

      id = R.id.item_barcode_sign;
      ImageView itemBarcodeSign = ViewBindings.findChildViewById(rootView, id);
      if (itemBarcodeSign == null) {
        break missingId;
      }

      // The root fills this field, so it needs no lookup and cannot be missing; the cast still
      // requires a LinearLayout root.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      id = R.id.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_name_title;
      TextView textNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNameTitle == null) {
        break missingId;
      }

      // rootView and priceViewLayout both receive the same LinearLayout, so changes made through
      // either field affect one view.
      return new InputSubLayoutBarcodeNameEditBinding((LinearLayout) rootView, buttonBarcode,
          buttonNewItemDone, editName, itemBarcodeSign, priceViewLayout, textBarcode, textNameTitle);
    }
    // id holds the one lookup that failed, e.g. "com.misarel.shoppinglist:id/text_barcode" when
    // only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
