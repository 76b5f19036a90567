/*
 * Abstract data-binding holder for the shopping-list item row layout: it keeps final references to
 * the row's views and to the bound ItemEntity, while the concrete subclass supplies setItem and
 * the pass that pushes item values into those views. The static inflate and bind factories go
 * through ViewDataBinding, which creates the binding for the text_row_item layout. Callers then
 * hand it an item with setItem and let the framework run the rebind.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText;

public abstract class TextRowItemBinding extends ViewDataBinding {

  public final ImageButton buttonInputPrice;

  public final MaterialCheckBox checkbox;

  public final FrameLayout checkboxContainer;

  public final ImageButton dragHandle;

  public final TransformingPriceEditText editInputPrice;

  public final TextView groupId;

  public final TextInputLayout inputPriceLayout;

  public final ImageView itemBarcodeSign;

  public final LinearLayout itemContentLayout;

  public final TextView itemId;

  public final TextView itemPrice;

  public final LinearLayout itemPriceLayout;

  public final ImageView itemPriceSignChecked;

  public final TextView itemQuantity;

  public final ImageView itemQuantitySign;

  public final MaterialCheckBox selectionCheckbox;

  public final View selectionMargin;

  public final TextView text;

  /**
   * Item last passed to setItem. It stays null until then, and getItem returns it unchanged.
   */
  protected ItemEntity mItem;

  /**
   * Receives the views already found in the inflated layout and stores each one as given into the
   * public field of the same name, so the arguments must come in field order.
   */
  public TextRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonInputPrice, MaterialCheckBox checkbox, FrameLayout checkboxContainer,
      ImageButton dragHandle, TransformingPriceEditText editInputPrice, TextView groupId,
      TextInputLayout inputPriceLayout, ImageView itemBarcodeSign, LinearLayout itemContentLayout,
      TextView itemId, TextView itemPrice, LinearLayout itemPriceLayout,
      ImageView itemPriceSignChecked, TextView itemQuantity, ImageView itemQuantitySign,
      MaterialCheckBox selectionCheckbox, View selectionMargin, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInputPrice = buttonInputPrice;
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.dragHandle = dragHandle;
    this.editInputPrice = editInputPrice;
    this.groupId = groupId;
    this.inputPriceLayout = inputPriceLayout;
    this.itemBarcodeSign = itemBarcodeSign;
    this.itemContentLayout = itemContentLayout;
    this.itemId = itemId;
    this.itemPrice = itemPrice;
    this.itemPriceLayout = itemPriceLayout;
    this.itemPriceSignChecked = itemPriceSignChecked;
    this.itemQuantity = itemQuantity;
    this.itemQuantitySign = itemQuantitySign;
    this.selectionCheckbox = selectionCheckbox;
    this.selectionMargin = selectionMargin;
    this.text = text;
  }

  /**
   * The implementation stores the item, marks the binding dirty and requests a rebind, so the
   * views change on the next binding pass and not inside this call.
   */
  public abstract void setItem(ItemEntity item);

  public ItemEntity getItem() {
    return mItem;
  }

  /**
   * Inflates text_row_item through ViewDataBinding.inflateInternal. A non-null component is handed
   * to the binding for its adapters.
   */
  @Deprecated
  public static TextRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_item, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form, with a null component.
   */
  public static TextRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Resolves to the (LayoutInflater, Object) overload with a null component, so the row is
   * inflated with no parent and is not attached to one.
   */
  public static TextRowItemBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static TextRowItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast assumes the view really came from
   * text_row_item.
   */
  @Deprecated
  public static TextRowItemBinding bind(View view, Object component) {
    return (TextRowItemBinding)bind(component, view, R.layout.text_row_item);
  }

  /**
   * Delegates with a null component.
   */
  public static TextRowItemBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }
}
