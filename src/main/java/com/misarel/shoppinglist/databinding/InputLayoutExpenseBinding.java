/*
 * Binds the expense input panel, a LinearLayout root with nine required children: a close button,
 * a dictionary frame, an inner container, a BarcodeNameView name, two PriceViews (itemPrice and
 * itemTotalPrice), a QuantityView, a title and a ListSelectView. inflate creates the tree from
 * R.layout.input_layout_expense and hands the root to bind. bind checks the children in a fixed
 * order inside a labeled block. It throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import com.misarel.shoppinglist.ui.input.ListSelectView;
import com.misarel.shoppinglist.ui.input.PriceView;
import com.misarel.shoppinglist.ui.input.QuantityView;

import androidx.viewbinding.ViewBindings;

public final class InputLayoutExpenseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonClose;

  public final FrameLayout contentFrameDictionaryItem;

  public final LinearLayout inputLayoutInner;

  public final BarcodeNameView itemName;

  public final PriceView itemPrice;

  public final QuantityView itemQuantity;

  public final PriceView itemTotalPrice;

  public final TextView layoutTitle;

  public final ListSelectView listSelect;

  private InputLayoutExpenseBinding(LinearLayout rootView,
      MaterialButton buttonClose, FrameLayout contentFrameDictionaryItem,
      LinearLayout inputLayoutInner, BarcodeNameView itemName,
      PriceView itemPrice, QuantityView itemQuantity,
      PriceView itemTotalPrice, TextView layoutTitle,
      ListSelectView listSelect) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.contentFrameDictionaryItem = contentFrameDictionaryItem;
    this.inputLayoutInner = inputLayoutInner;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.itemTotalPrice = itemTotalPrice;
    this.layoutTitle = layoutTitle;
    this.listSelect = listSelect;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  public static InputLayoutExpenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputLayoutExpenseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_layout_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutExpenseBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each break leaves this block with id still set to the failed lookup and skips the return, so
    // only a run with all nine views present reaches the constructor; if item_quantity is missing,
    // for example, id stays R.id.item_quantity and the message names that id.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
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
      // item_price and item_total_price are both PriceView but separate ids, so each needs its own
      // lookup and null check.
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

      id = R.id.list_select;
      ListSelectView listSelect = ViewBindings.findChildViewById(rootView, id);
      if (listSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all children were found.
      return new InputLayoutExpenseBinding((LinearLayout) rootView, buttonClose,
          contentFrameDictionaryItem, inputLayoutInner, itemName, itemPrice, itemQuantity,
          itemTotalPrice, layoutTitle, listSelect);
    }
    // This String shares the block label's name but is a separate variable, since Java keeps
    // labels and variables apart; getResourceName turns the int id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
