/*
 * Exposes the single view of the text_row_input_dictionary_item layout, a MaterialButton named
 * tagText, along with the TemplateEntity it shows. The inflate overloads create the row from that
 * layout, and bind wraps a view already inflated from it. Both return the layout's concrete
 * binding, whose setItem writes the entry's text as the button label.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.TemplateEntity;

public abstract class TextRowInputDictionaryItemBinding extends ViewDataBinding {

  /**
   * Its label is the entry's text, or nothing for a null entry.
   */
  @NonNull
  public final MaterialButton tagText;

  /**
   * Last entry passed to setItem. getItem returns it, and the rebind reads it.
   */
  protected TemplateEntity mItem;

  public TextRowInputDictionaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  /**
   * The implementation also queues a rebind, so the button label follows the new entry.
   */
  public abstract void setItem(@Nullable TemplateEntity item);

  @Nullable
  public TemplateEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowInputDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes a null component, so no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TextRowInputDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal creates the binding registered for
    // R.layout.text_row_input_dictionary_item.
    return (TextRowInputDictionaryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_input_dictionary_item, root, attachToRoot, component);
  }

  @NonNull
  public static TextRowInputDictionaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TextRowInputDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The row is not attached to any parent, so the caller adds the returned root view.
    return (TextRowInputDictionaryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_input_dictionary_item, null, false, component);
  }

  @NonNull
  public static TextRowInputDictionaryItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static TextRowInputDictionaryItemBinding bind(@NonNull View view,
      Object component) {
    // The binding is looked up by this layout's id, so the view should be that layout's root.
    return (TextRowInputDictionaryItemBinding)ViewDataBinding.bind(component, view, R.layout.text_row_input_dictionary_item);
  }
}
