/*
 * Provides the typed view holder for the measure-unit row layout: three child views exposed as
 * final fields, plus the MeasureUnitEntity the row shows. Callers get an instance through inflate
 * or bind, then pass the entity to setItem; the concrete subclass stores it in mItem and schedules
 * the views to refresh. Every factory ends in ViewDataBinding, either inflateInternal with
 * R.layout.text_row_measure_unit or bind on an existing view, and returns the result cast to this
 * type.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.MeasureUnitEntity;

public abstract class TextRowMeasureUnitBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageButton dragHandle;

  @NonNull
  public final TextView text;

  /**
   * Written only by the subclass's setItem; getItem returns it, and it is null until an item has
   * been assigned.
   */
  protected MeasureUnitEntity mItem;

  public TextRowMeasureUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkbox, ImageButton dragHandle, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.dragHandle = dragHandle;
    this.text = text;
  }

  /**
   * Implementations store the item and mark the binding dirty, so the views change on the next
   * rebind rather than inside this call.
   */
  public abstract void setItem(@Nullable MeasureUnitEntity item);

  @Nullable
  public MeasureUnitEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowMeasureUnitBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    // Delegates to the deprecated two-argument overload with a null component, which inflates with
    // no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static TextRowMeasureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    // Passes parent and attachToParent through unchanged and adds only a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static TextRowMeasureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one step; the type argument fixes the result type, so this layout must
    // map to this class.
    return ViewDataBinding.<TextRowMeasureUnitBinding>inflateInternal(inflater, R.layout.text_row_measure_unit, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TextRowMeasureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextRowMeasureUnitBinding>inflateInternal(inflater, R.layout.text_row_measure_unit, null, false, component);
  }

  public static TextRowMeasureUnitBinding bind(@NonNull View view) {
    DataBinderMapperImpl component = DataBindingUtil.sMapper;
    // Wraps a view that is already inflated instead of creating one; the view must be the root of
    // text_row_measure_unit.
    return bind(view, null);
  }

  @Deprecated
  public static TextRowMeasureUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding that is registered for this
    // layout id.
    return (TextRowMeasureUnitBinding)ViewDataBinding.bind(component, view, R.layout.text_row_measure_unit);
  }
}
