/*
 * Abstract data-binding holder for the list row layout, keeping the row's public views and the
 * bound ListEntity. The concrete subclass implements setItem and copies list values into the
 * views. The static factories inflate or bind text_row_list through ViewDataBinding, and the
 * overloads without a component pass null.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ListEntity;

public abstract class TextRowListBinding extends ViewDataBinding {

  public final MaterialButton buttonStopSharing;

  public final ImageButton dragHandle;

  public final TextView listId;

  public final TextView textListName;

  public final TextView uncheckedCount;

  /**
   * List last given to setItem. It is null until then and returned unchanged by getItem.
   */
  protected ListEntity mItem;

  /**
   * Stores each view argument as given into the field of the same name, so the arguments must come
   * in field order.
   */
  public TextRowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonStopSharing, ImageButton dragHandle, TextView listId,
      TextView textListName, TextView uncheckedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStopSharing = buttonStopSharing;
    this.dragHandle = dragHandle;
    this.listId = listId;
    this.textListName = textListName;
    this.uncheckedCount = uncheckedCount;
  }

  /**
   * The implementation stores the list and requests a rebind, so the views update on the next
   * binding pass.
   */
  public abstract void setItem(ListEntity item);

  public ListEntity getItem() {
    return mItem;
  }

  @Deprecated
  public static TextRowListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_list, parent, attachToParent, component);
  }

  public static TextRowListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Resolves to the (LayoutInflater, Object) overload with a null component, inflating with no
   * parent and without attaching.
   */
  public static TextRowListBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static TextRowListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_list, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from text_row_list.
   */
  @Deprecated
  public static TextRowListBinding bind(View view, Object component) {
    return (TextRowListBinding)bind(component, view, R.layout.text_row_list);
  }

  public static TextRowListBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }
}
