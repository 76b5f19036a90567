/*
 * Holds typed references to the fifteen views of the bottom_toolbar layout, so callers can reach
 * them without doing their own id lookups. An instance comes either from inflate, which adds the
 * layout's views into a parent and then calls bind on that parent, or from bind on a view that
 * already contains them. bind looks up every required id in a fixed order and then either builds
 * the object with all fifteen views or throws at the first one it cannot find. Every field is
 * final, so once built the binding keeps pointing at the same views.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText;

import androidx.viewbinding.ViewBindings;

public final class BottomToolbarBinding implements ViewBinding {
  /**
   * The view that bind searched. When the binding comes from inflate, this is the parent passed in
   * rather than a view from the layout itself, so getRoot returns that parent.
   */
  private final View rootView;

  public final LinearLayout adContainer;

  public final TextView adLabel;

  public final FrameLayout adViewContainer;

  public final ImageView balanceIcon;

  public final LinearLayout balanceLayout;

  public final TextView balanceText;

  public final MaterialButton buttonInputBudget;

  public final TransformingPriceEditText editInputBudget;

  public final LinearLayout infoPanel;

  public final TextInputLayout inputBudgetLayout;

  public final ImageView itemPriceSignChecked;

  public final ImageView itemPriceSignUnchecked;

  public final TextView textPriceChecked;

  public final TextView textPriceUnchecked;

  public final LinearLayout toolbar;

  /**
   * The constructor is private, so every instance comes from bind, which only calls it after
   * checking that none of the arguments is null.
   */
  private BottomToolbarBinding(View rootView, LinearLayout adContainer,
      TextView adLabel, FrameLayout adViewContainer,
      ImageView balanceIcon, LinearLayout balanceLayout,
      TextView balanceText, MaterialButton buttonInputBudget,
      TransformingPriceEditText editInputBudget, LinearLayout infoPanel,
      TextInputLayout inputBudgetLayout, ImageView itemPriceSignChecked,
      ImageView itemPriceSignUnchecked, TextView textPriceChecked,
      TextView textPriceUnchecked, LinearLayout toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLabel = adLabel;
    this.adViewContainer = adViewContainer;
    this.balanceIcon = balanceIcon;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.buttonInputBudget = buttonInputBudget;
    this.editInputBudget = editInputBudget;
    this.infoPanel = infoPanel;
    this.inputBudgetLayout = inputBudgetLayout;
    this.itemPriceSignChecked = itemPriceSignChecked;
    this.itemPriceSignUnchecked = itemPriceSignUnchecked;
    this.textPriceChecked = textPriceChecked;
    this.textPriceUnchecked = textPriceUnchecked;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BottomToolbarBinding bind(View rootView) {
    // Each step stores the id here before looking it up. After a break out of the labeled block,
    // id therefore holds the first id that was not found, and any views already found are
    // discarded.
    int id;
    // A view found under the right id but of another class fails at its assignment with a
    // ClassCastException, because the lookup's result type is taken from the variable it is
    // assigned to.
    missingId: {
      // The lookups run in this order. If both ad_label and toolbar are absent, the error names
      // ad_label, the earlier one.
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.balance_icon;
      ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.button_input_budget;
      MaterialButton buttonInputBudget = ViewBindings.findChildViewById(rootView, id);
      if (buttonInputBudget == null) {
        break missingId;
      }

      id = R.id.edit_input_budget;
      TransformingPriceEditText editInputBudget = ViewBindings.findChildViewById(rootView, id);
      if (editInputBudget == null) {
        break missingId;
      }

      id = R.id.info_panel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.input_budget_layout;
      TextInputLayout inputBudgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBudgetLayout == null) {
        break missingId;
      }

      id = R.id.item_price_sign_checked;
      ImageView itemPriceSignChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSignChecked == null) {
        break missingId;
      }

      id = R.id.item_price_sign_unchecked;
      ImageView itemPriceSignUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSignUnchecked == null) {
        break missingId;
      }

      id = R.id.text_price_checked;
      TextView textPriceChecked = ViewBindings.findChildViewById(rootView, id);
      if (textPriceChecked == null) {
        break missingId;
      }

      id = R.id.text_price_unchecked;
      TextView textPriceUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (textPriceUnchecked == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new BottomToolbarBinding(rootView, adContainer, adLabel, adViewContainer, balanceIcon,
          balanceLayout, balanceText, buttonInputBudget, editInputBudget, infoPanel,
          inputBudgetLayout, itemPriceSignChecked, itemPriceSignUnchecked, textPriceChecked,
          textPriceUnchecked, toolbar);
    }
    // Runs only on the failure path. getResourceName turns the numeric id back into its full
    // resource name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, but a layout lacking any of these
    // ids crashes at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no attachToParent choice here: the layout is always added to parent.
   */
  public static BottomToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before anything is inflated, because the views would have nowhere
    // to go and bind needs the parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no third argument, LayoutInflater attaches the inflated views to
    // parent. The returned view is not kept, because bind searches parent itself.
    inflater.inflate(R.layout.bottom_toolbar, parent);
    // bind searches everything under parent, so views that parent held before this call are
    // searched as well.
    return bind(parent);
  }
}
