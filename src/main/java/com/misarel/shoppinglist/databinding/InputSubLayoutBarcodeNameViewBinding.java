/*
 * Binds the input_sub_layout_barcode_name_view layout. Its fields match the barcode name-edit
 * binding, except that the name sits in a plain TextView, textName, instead of an editable field.
 * inflate creates the tree and passes the root to bind. bind fetches six children in field order
 * and builds the binding only after all are found. priceViewLayout is the LinearLayout root rather
 * than a child, so it is the same object that getRoot() returns.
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
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutBarcodeNameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBarcode;

  @NonNull
  public final MaterialButton buttonNewItemDone;

  @NonNull
  public final ImageView itemBarcodeSign;

  @NonNull
  public final LinearLayout priceViewLayout;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameTitle;

  private InputSubLayoutBarcodeNameViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBarcode, @NonNull MaterialButton buttonNewItemDone,
      @NonNull ImageView itemBarcodeSign, @NonNull LinearLayout priceViewLayout,
      @NonNull TextView textBarcode, @NonNull TextView textName, @NonNull TextView textNameTitle) {
    this.rootView = rootView;
    this.buttonBarcode = buttonBarcode;
    this.buttonNewItemDone = buttonNewItemDone;
    this.itemBarcodeSign = itemBarcodeSign;
    this.priceViewLayout = priceViewLayout;
    this.textBarcode = textBarcode;
    this.textName = textName;
    this.textNameTitle = textNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutBarcodeNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutBarcodeNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's root and not parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.input_sub_layout_barcode_name_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutBarcodeNameViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each found child moves the check to the next id, so id always names the lookup that failed
      // when a break happens.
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

      id = R.id.item_barcode_sign;
      ImageView itemBarcodeSign = ViewBindings.findChildViewById(rootView, id);
      if (itemBarcodeSign == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself plays this role, and casting it needs the root
      // to be a LinearLayout.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      id = R.id.text_barcode;
      TextView textBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBarcode == null) {
        break missingId;
      }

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

      // The root is passed twice, as rootView and as priceViewLayout.
      return new InputSubLayoutBarcodeNameViewBinding((LinearLayout) rootView, buttonBarcode,
          buttonNewItemDone, itemBarcodeSign, priceViewLayout, textBarcode, textName, textNameTitle);
    }
    // With only text_name absent, the message reads "Missing required view with ID:
    // com.misarel.shoppinglist:id/text_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
