/*
 * Declares the typed handle for a budget row: eleven view fields from the text_row_budget_item
 * layout, plus a bindable ListEntity that a subclass turns into view state. Callers get an
 * instance through inflate or bind. Every overload fills in DataBindingUtil's default component
 * when none is given and ends in ViewDataBinding.inflateInternal or the base bind with this
 * layout. The subclass implements setItem, which stores the item and schedules the views to be
 * refreshed; getItem only returns the stored reference.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText;

public abstract class TextRowBudgetItemBinding extends ViewDataBinding {
  public final ImageView balanceIcon;

  public final LinearLayout balanceLayout;

  public final TextView balanceText;

  public final ImageButton buttonInputBudget;

  public final TransformingPriceEditText editInputBudget;

  public final TextInputLayout inputBudgetLayout;

  public final ImageView listBudgetIcon;

  public final LinearLayout listBudgetLayout;

  public final TextView listId;

  public final TextView textListBudget;

  public final TextView textListName;

  @Bindable
  protected ListEntity mItem;

  /**
   * Receives the already-located views in a fixed order; the subclass decides which slot of its
   * lookup array feeds each parameter, so reordering parameters here must be mirrored there.
   */
  public TextRowBudgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView balanceIcon, LinearLayout balanceLayout, TextView balanceText,
      ImageButton buttonInputBudget, TransformingPriceEditText editInputBudget,
      TextInputLayout inputBudgetLayout, ImageView listBudgetIcon, LinearLayout listBudgetLayout,
      TextView listId, TextView textListBudget, TextView textListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceIcon = balanceIcon;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.buttonInputBudget = buttonInputBudget;
    this.editInputBudget = editInputBudget;
    this.inputBudgetLayout = inputBudgetLayout;
    this.listBudgetIcon = listBudgetIcon;
    this.listBudgetLayout = listBudgetLayout;
    this.listId = listId;
    this.textListBudget = textListBudget;
    this.textListName = textListName;
  }

  public abstract void setItem(@Nullable ListEntity item);

  @Nullable
  public ListEntity getItem() {
    return mItem;
  }

  @NonNull
  public static TextRowBudgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextRowBudgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Delegates to the four-argument form so every inflate path shares one inflation call with the
    // same layout.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextRowBudgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_budget_item, viewGroup, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextRowBudgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_row_budget_item, null, false, component);
  }

  public static TextRowBudgetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextRowBudgetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from text_row_budget_item.
    return (TextRowBudgetItemBinding)bind(component, view, R.layout.text_row_budget_item);
  }
}
