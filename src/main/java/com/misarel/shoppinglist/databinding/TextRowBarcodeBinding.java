/*
 * Declares the data-binding contract for the text_row_barcode layout: three view fields, a
 * ProductBarcodeEntity item variable, and static inflate and bind entry points. setItem is
 * abstract, so the concrete subclass decides how a new item reaches the views; getItem only
 * returns the protected mItem the subclass stores. Every inflate and bind overload funnels into
 * the deprecated forms that take a binding component, passing null when none is given.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ProductBarcodeEntity;

public abstract class TextRowBarcodeBinding extends ViewDataBinding {
  public final ImageView itemBarcodeSign;

  public final TextView textBarcode;

  public final TextView textProductName;

  /**
   * Written by the subclass's setItem; it stays null until an item is set.
   */
  protected ProductBarcodeEntity mItem;

  public TextRowBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemBarcodeSign, TextView textBarcode, TextView textProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBarcodeSign = itemBarcodeSign;
    this.textBarcode = textBarcode;
    this.textProductName = textProductName;
  }

  public abstract void setItem(@Nullable ProductBarcodeEntity item);

  @Nullable
  public ProductBarcodeEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TextRowBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TextRowBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates R.layout.text_row_barcode and returns its binding,
    // honoring root and attachToRoot.
    return ViewDataBinding.<TextRowBarcodeBinding>inflateInternal(inflater, R.layout.text_row_barcode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextRowBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextRowBarcodeBinding>inflateInternal(inflater, R.layout.text_row_barcode, null, false, component);
  }

  public static TextRowBarcodeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static TextRowBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The object returned by ViewDataBinding.bind for this layout id is cast to this abstract
    // type.
    return (TextRowBarcodeBinding)bind(component, view, R.layout.text_row_barcode);
  }
}
