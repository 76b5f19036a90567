/*
 * Provides the typed view holder for a selectable list row: a checkbox, a mark view, two text
 * views and a filler view, plus the ListEntity being shown. The static inflate and bind methods
 * create or wrap R.layout.text_row_select_list through ViewDataBinding and return the result as
 * this type. setItem, implemented by the subclass, stores the entity and schedules the view
 * refresh.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ListEntity;

public abstract class TextRowSelectListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Held as a plain View because the subclass only sets its background colour and its visibility.
   */
  @NonNull
  public final View highPriorityMark;

  /**
   * Shows the entity's numeric id as text.
   */
  @NonNull
  public final TextView listId;

  @NonNull
  public final View textFiller;

  @NonNull
  public final TextView textListName;

  /**
   * Null until setItem is called; the subclass reads it on each refresh.
   */
  protected ListEntity mItem;

  public TextRowSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkbox, View highPriorityMark, TextView listId, View textFiller,
      TextView textListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.highPriorityMark = highPriorityMark;
    this.listId = listId;
    this.textFiller = textFiller;
    this.textListName = textListName;
  }

  public abstract void setItem(@Nullable ListEntity item);

  @Nullable
  public ListEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    // The null component selects the deprecated two-argument overload, which inflates with no
    // parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static TextRowSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static TextRowSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant, and both call
    // inflateInternal with the same layout id.
    return ViewDataBinding.<TextRowSelectListBinding>inflateInternal(inflater, R.layout.text_row_select_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TextRowSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextRowSelectListBinding>inflateInternal(inflater, R.layout.text_row_select_list, null, false, component);
  }

  public static TextRowSelectListBinding bind(@NonNull View view) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    // Wraps an existing root view of text_row_select_list instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static TextRowSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding registered for this layout.
    return (TextRowSelectListBinding)ViewDataBinding.bind(component, view, R.layout.text_row_select_list);
  }
}
