/*
 * Declares the typed handle for a checked-item row: eleven view fields from text_row_checked_item
 * plus a bindable CheckedItemEntity. Callers obtain it with inflate or bind. Each overload
 * supplies DataBindingUtil's default component when none is passed and ends in
 * ViewDataBinding.inflateInternal or the base bind with this layout. The subclass implements
 * setItem, which stores the item and schedules the views to be refreshed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.CheckedItemEntity;

public abstract class TextRowCheckedItemBinding extends ViewDataBinding {
  public final ImageView itemBarcodeSign;

  public final LinearLayout itemContentLayout;

  public final TextView itemId;

  public final TextView itemPrice;

  public final LinearLayout itemPriceLayout;

  public final ImageView itemPriceSign;

  public final TextView itemQuantity;

  public final ImageView itemQuantitySign;

  public final TextView text;

  public final TextView textList;

  public final TextView textTime;

  /**
   * Observable through the bindable property mechanism; may be null, in which case the subclass
   * shows zero and empty defaults.
   */
  @Bindable
  protected CheckedItemEntity mItem;

  /**
   * Parameter order is fixed; the subclass maps slots of its lookup array onto it, so any change
   * here must be matched there.
   */
  public TextRowCheckedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemBarcodeSign, LinearLayout itemContentLayout, TextView itemId, TextView itemPrice,
      LinearLayout itemPriceLayout, ImageView itemPriceSign, TextView itemQuantity,
      ImageView itemQuantitySign, TextView text, TextView textList, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBarcodeSign = itemBarcodeSign;
    this.itemContentLayout = itemContentLayout;
    this.itemId = itemId;
    this.itemPrice = itemPrice;
    this.itemPriceLayout = itemPriceLayout;
    this.itemPriceSign = itemPriceSign;
    this.itemQuantity = itemQuantity;
    this.itemQuantitySign = itemQuantitySign;
    this.text = text;
    this.textList = textList;
    this.textTime = textTime;
  }

  public abstract void setItem(@Nullable CheckedItemEntity item);

  @Nullable
  public CheckedItemEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowCheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextRowCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Delegates to the four-argument form so every inflate path shares one inflation call.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextRowCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_checked_item, viewGroup, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextRowCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_checked_item, null, false, component);
  }

  public static TextRowCheckedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextRowCheckedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from text_row_checked_item.
    return (TextRowCheckedItemBinding)bind(component, view, R.layout.text_row_checked_item);
  }
}
