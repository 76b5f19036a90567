/*
 * Exposes the two views of the text_row_dictionary_item layout, a delete button and a text view,
 * along with the TemplateEntity the row shows. The static inflate methods build a new row from
 * that layout, and bind wraps a view already inflated from it. Each returns the concrete binding
 * registered for the layout, and that binding's setItem is what writes the entry's text into the
 * view.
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

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.TemplateEntity;

public abstract class TextRowDictionaryItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton buttonDeleteItem;

  @NonNull
  public final TextView textDictionaryItem;

  /**
   * Holds the entry last passed to setItem. The concrete binding reads it when it rebinds, and
   * getItem returns it as is, null included.
   */
  protected TemplateEntity mItem;

  public TextRowDictionaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDeleteItem, TextView textDictionaryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDeleteItem = buttonDeleteItem;
    this.textDictionaryItem = textDictionaryItem;
  }

  /**
   * The implementation also queues a rebind, so the text view follows the new entry.
   */
  public abstract void setItem(@Nullable TemplateEntity item);

  @Nullable
  public TemplateEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes a null component, so no custom binding component is used for this row.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TextRowDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal creates the binding registered for
    // R.layout.text_row_dictionary_item.
    return (TextRowDictionaryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_dictionary_item, root, attachToRoot, component);
  }

  @NonNull
  public static TextRowDictionaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The row is not attached to any parent, so the caller adds the returned root view itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TextRowDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (TextRowDictionaryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_dictionary_item, null, false, component);
  }

  @NonNull
  public static TextRowDictionaryItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static TextRowDictionaryItemBinding bind(@NonNull View view, Object component) {
    // The binding is looked up by this layout's id, so the view should be the root of a
    // text_row_dictionary_item layout.
    return (TextRowDictionaryItemBinding)ViewDataBinding.bind(component, view, R.layout.text_row_dictionary_item);
  }
}
