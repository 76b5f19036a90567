/*
 * Gives typed access to a currency row's flag ImageView and title TextView from the
 * text_row_currency layout, and declares no bindable variable. Every inflate overload supplies
 * DataBindingUtil's default component when none is passed and ends in
 * ViewDataBinding.inflateInternal with this layout. bind casts the base bind result for a view
 * that is already inflated.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;

public abstract class TextRowCurrencyBinding extends ViewDataBinding {
  public final ImageView currencyFlag;

  public final TextView currencyTitle;

  /**
   * The subclass supplies the two views it located by id; _localFieldCount is passed straight to
   * the base class.
   */
  public TextRowCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView currencyFlag, TextView currencyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyFlag = currencyFlag;
    this.currencyTitle = currencyTitle;
  }

  @NonNull
  public static TextRowCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextRowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextRowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_currency, viewGroup, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextRowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_currency, null, false, component);
  }

  public static TextRowCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextRowCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from text_row_currency.
    return (TextRowCurrencyBinding)bind(component, view, R.layout.text_row_currency);
  }
}
