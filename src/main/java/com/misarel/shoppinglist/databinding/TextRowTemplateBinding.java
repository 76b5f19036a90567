/*
 * Provides the typed view holder for the template row layout: thirteen views covering selection,
 * dragging, the main text, group and item ids, price, quantity and a barcode indicator, plus the
 * TemplateEntity the row shows. Callers create an instance through the static inflate or bind
 * methods, which go through ViewDataBinding with R.layout.text_row_template. They then supply the
 * entity through setItem, which a subclass implements. The views are public final fields, set once
 * in the constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.TemplateEntity;

public abstract class TextRowTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final ImageButton dragHandle;

  @NonNull
  public final TextView groupId;

  @NonNull
  public final ImageView itemBarcodeSign;

  @NonNull
  public final LinearLayout itemContentLayout;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final LinearLayout itemPriceLayout;

  @NonNull
  public final ImageView itemPriceSignChecked;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final ImageView itemQuantitySign;

  @NonNull
  public final MaterialCheckBox selectionCheckbox;

  @NonNull
  public final TextView text;

  /**
   * Written by the subclass's setItem; getItem returns it and may be null before an item is set.
   */
  protected TemplateEntity mItem;

  public TextRowTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout checkboxContainer, ImageButton dragHandle, TextView groupId,
      ImageView itemBarcodeSign, LinearLayout itemContentLayout, TextView itemId, TextView itemPrice,
      LinearLayout itemPriceLayout, ImageView itemPriceSignChecked, TextView itemQuantity,
      ImageView itemQuantitySign, MaterialCheckBox selectionCheckbox, TextView text) {
    // The views are passed by position, so a caller must supply them in exactly this parameter
    // order; each is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxContainer = checkboxContainer;
    this.dragHandle = dragHandle;
    this.groupId = groupId;
    this.itemBarcodeSign = itemBarcodeSign;
    this.itemContentLayout = itemContentLayout;
    this.itemId = itemId;
    this.itemPrice = itemPrice;
    this.itemPriceLayout = itemPriceLayout;
    this.itemPriceSignChecked = itemPriceSignChecked;
    this.itemQuantity = itemQuantity;
    this.itemQuantitySign = itemQuantitySign;
    this.selectionCheckbox = selectionCheckbox;
    this.text = text;
  }

  /**
   * Implementations store the entity and schedule the views to refresh on the next rebind.
   */
  public abstract void setItem(@Nullable TemplateEntity item);

  @Nullable
  public TemplateEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    // Forwards to the deprecated overload with a null component, which inflates with no parent and
    // without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static TextRowTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    // Passes parent and attachToParent through unchanged and adds only a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static TextRowTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds text_row_template in one call; the type argument sets the cast target, so
    // the layout must map to this class.
    return ViewDataBinding.<TextRowTemplateBinding>inflateInternal(inflater, R.layout.text_row_template, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TextRowTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the four-argument version, but always with no parent and no attaching.
    return ViewDataBinding.<TextRowTemplateBinding>inflateInternal(inflater, R.layout.text_row_template, null, false, component);
  }

  public static TextRowTemplateBinding bind(@NonNull View view) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    // Wraps an existing root view of text_row_template instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static TextRowTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id;
    // a view from another layout fails here.
    return (TextRowTemplateBinding)ViewDataBinding.bind(component, view, R.layout.text_row_template);
  }
}
