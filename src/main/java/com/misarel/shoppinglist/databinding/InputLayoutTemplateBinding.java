/*
 * Binds the input_layout_template layout. Its nine children are close and delete buttons, a
 * content frame, the inner LinearLayout, a BarcodeNameView, quantity and two price views, and a
 * title. Compared with InputLayoutItemComponentBinding it has no create-template button and no tag
 * view. inflate builds the tree and passes its root to bind. bind checks the nine ids in a fixed
 * order and builds the binding only when all are present. getRoot returns the LinearLayout root
 * and the children are public final fields.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import com.misarel.shoppinglist.ui.input.PriceView;
import com.misarel.shoppinglist.ui.input.QuantityView;

public final class InputLayoutTemplateBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to LinearLayout, so the XML root
   * element must be one.
   */
  private final LinearLayout rootView;

  public final MaterialButton buttonClose;

  public final MaterialButton buttonDeleteItem;

  public final FrameLayout contentFrameDictionaryItem;

  public final LinearLayout inputLayoutInner;

  public final BarcodeNameView itemName;

  public final PriceView itemPrice;

  public final QuantityView itemQuantity;

  /**
   * Shares the PriceView type with itemPrice. The two are distinguished only by the ids item_price
   * and item_total_price used in bind.
   */
  public final PriceView itemTotalPrice;

  public final TextView layoutTitle;

  private InputLayoutTemplateBinding(LinearLayout rootView,
      MaterialButton buttonClose, MaterialButton buttonDeleteItem,
      FrameLayout contentFrameDictionaryItem, LinearLayout inputLayoutInner,
      BarcodeNameView itemName, PriceView itemPrice,
      QuantityView itemQuantity, PriceView itemTotalPrice,
      TextView layoutTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDeleteItem = buttonDeleteItem;
    this.contentFrameDictionaryItem = contentFrameDictionaryItem;
    this.inputLayoutInner = inputLayoutInner;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.itemTotalPrice = itemTotalPrice;
    this.layoutTitle = layoutTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InputLayoutTemplateBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Root layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  public static InputLayoutTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. Attachment is
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.input_layout_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutTemplateBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The last id assigned before a break is the one that failed. For example, with item_price
    // present and item_quantity absent, id is R.id.item_quantity and the message ends with
    // id/item_quantity. Later views are not looked up, so only the first missing one in this order
    // is reported.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_delete_item;
      MaterialButton buttonDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteItem == null) {
        break missingId;
      }

      id = R.id.content_frame_dictionary_item;
      FrameLayout contentFrameDictionaryItem = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameDictionaryItem == null) {
        break missingId;
      }

      id = R.id.input_layout_inner;
      LinearLayout inputLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInner == null) {
        break missingId;
      }

      id = R.id.item_name;
      BarcodeNameView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      PriceView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      QuantityView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.item_total_price;
      PriceView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The constructor can therefore assume
      // every field is set.
      return new InputLayoutTemplateBinding((LinearLayout) rootView, buttonClose, buttonDeleteItem,
          contentFrameDictionaryItem, inputLayoutInner, itemName, itemPrice, itemQuantity,
          itemTotalPrice, layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
