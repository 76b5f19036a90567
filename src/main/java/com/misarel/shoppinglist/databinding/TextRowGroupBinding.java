/*
 * Exposes the twelve views of the text_row_group layout, along with the ItemEntity the row shows.
 * The inflate overloads build a row from the layout, and bind wraps a view already inflated from
 * it. Both return the layout's concrete binding, whose setItem fills in text, ids, folder icon,
 * tints and visibility from the item. The checkbox container, selection checkbox, content layout,
 * button layout and unchecked count are found only by id, and setItem writes nothing to them.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemEntity;

public abstract class TextRowGroupBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton buttonAddItemToFolder;

  @NonNull
  public final MaterialButton buttonFolderExpand;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final FrameLayout checkboxContainer;

  /**
   * Visibility is set on each bind: INVISIBLE for a checked item, GONE otherwise.
   */
  @NonNull
  public final ImageButton dragHandle;

  /**
   * Shows the item's group id as decimal text; a null item shows "0".
   */
  @NonNull
  public final TextView groupId;

  @NonNull
  public final LinearLayout itemContentLayout;

  /**
   * Shows the item's own id as decimal text; a null item shows "0".
   */
  @NonNull
  public final TextView itemId;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final MaterialCheckBox selectionCheckbox;

  /**
   * Shows the item's text, or nothing when the item is null.
   */
  @NonNull
  public final TextView text;

  /**
   * Receives nothing from setItem, since the layout binds no expression to it.
   */
  @NonNull
  public final TextView uncheckedCount;

  /**
   * Last item passed to setItem. getItem returns it, and the rebind reads it.
   */
  protected ItemEntity mItem;

  public TextRowGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAddItemToFolder, MaterialButton buttonFolderExpand,
      MaterialCheckBox checkbox, FrameLayout checkboxContainer, ImageButton dragHandle,
      TextView groupId, LinearLayout itemContentLayout, TextView itemId,
      LinearLayout layoutButtons, MaterialCheckBox selectionCheckbox, TextView text,
      TextView uncheckedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddItemToFolder = buttonAddItemToFolder;
    this.buttonFolderExpand = buttonFolderExpand;
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.dragHandle = dragHandle;
    this.groupId = groupId;
    this.itemContentLayout = itemContentLayout;
    this.itemId = itemId;
    this.layoutButtons = layoutButtons;
    this.selectionCheckbox = selectionCheckbox;
    this.text = text;
    this.uncheckedCount = uncheckedCount;
  }

  /**
   * The implementation stores the item and queues a rebind, after which every bound view in the
   * row reflects it.
   */
  public abstract void setItem(@Nullable ItemEntity item);

  @Nullable
  public ItemEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes a null component, so no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TextRowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the binding created for R.layout.text_row_group is the concrete
    // subclass of this type.
    return (TextRowGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_group, root, attachToRoot, component);
  }

  @NonNull
  public static TextRowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TextRowGroupBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The row is not attached to any parent, so the caller adds the returned root view.
    return (TextRowGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_group, null, false, component);
  }

  @NonNull
  public static TextRowGroupBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static TextRowGroupBinding bind(@NonNull View view, Object component) {
    // The binding is looked up by text_row_group's layout id, so the view should be that layout's
    // root.
    return (TextRowGroupBinding)ViewDataBinding.bind(component, view, R.layout.text_row_group);
  }
}
