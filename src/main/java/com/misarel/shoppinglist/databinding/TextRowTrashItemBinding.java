/*
 * Holds the views of one trash-list row, laid out by text_row_trash_item, together with the
 * ItemEntity shown in that row. A caller gets an instance from inflate or bind and then passes an
 * item to setItem. The concrete subclass copies the item's values into these views. The view
 * fields are fixed at construction, while mItem changes with each setItem call and is what getItem
 * reports.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemEntity;

public abstract class TextRowTrashItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout checkboxContainer;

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

  @NonNull
  public final TextView textList;

  @NonNull
  public final TextView textTime;

  @Bindable
  protected ItemEntity mItem;

  /**
   * Each view argument is stored unchanged; the count passed on to ViewDataBinding is the number
   * of observable local fields the binding tracks.
   */
  public TextRowTrashItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout checkboxContainer, TextView groupId, ImageView itemBarcodeSign,
      LinearLayout itemContentLayout, TextView itemId, TextView itemPrice,
      LinearLayout itemPriceLayout, ImageView itemPriceSignChecked, TextView itemQuantity,
      ImageView itemQuantitySign, MaterialCheckBox selectionCheckbox, TextView text,
      TextView textList, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxContainer = checkboxContainer;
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
    this.textList = textList;
    this.textTime = textTime;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted and is bound as if
   * every item value were at its default.
   */
  public abstract void setItem(@Nullable ItemEntity item);

  @Nullable
  public ItemEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowTrashItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument selects the two-argument overload that takes a binding component, so this
    // inflates with no root and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static TextRowTrashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TextRowTrashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates text_row_trash_item and returns the binding tied to it; when
    // attachToRoot is true the row is also added to root.
    return ViewDataBinding.<TextRowTrashItemBinding>inflateInternal(inflater, R.layout.text_row_trash_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextRowTrashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is never attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<TextRowTrashItemBinding>inflateInternal(inflater, R.layout.text_row_trash_item, null, false, component);
  }

  public static TextRowTrashItemBinding bind(@NonNull View view) {
    // Binds an already inflated row without a binding component.
    return bind(view, null);
  }

  @Deprecated
  public static TextRowTrashItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for view, so the cast holds
    // only for a view inflated from text_row_trash_item.
    return (TextRowTrashItemBinding)bind(component, view, R.layout.text_row_trash_item);
  }
}
