package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.InputLayoutExpense;
import com.misarel.shoppinglist.ui.toolbars.BottomExpensesToolbar;
import com.misarel.shoppinglist.ui.toolbars.TopExpensesToolbar;

/**
 * Binding for fragment_expenses (the expenses history). Only bind creates instances, so every field is non-null.
 */
public final class FragmentExpensesBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BottomExpensesToolbar bottomToolbar;
  public final ExtendedFloatingActionButton fab;
  public final LinearLayout hintNoItems;
  public final TextView hintNoItemsText;
  public final InputLayoutExpense inputLayout;
  public final RecyclerView recyclerView;
  public final TopExpensesToolbar topToolbar;

  private FragmentExpensesBinding(CoordinatorLayout rootView, BottomExpensesToolbar bottomToolbar, ExtendedFloatingActionButton fab, LinearLayout hintNoItems, TextView hintNoItemsText, InputLayoutExpense inputLayout, RecyclerView recyclerView, TopExpensesToolbar topToolbar) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.fab = fab;
    this.hintNoItems = hintNoItems;
    this.hintNoItemsText = hintNoItemsText;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.topToolbar = topToolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentExpensesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExpensesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each required child; the first missing id is named in the exception. */
  public static FragmentExpensesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_toolbar;
      BottomExpensesToolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.hint_no_items;
      LinearLayout hintNoItems = ViewBindings.findChildViewById(rootView, id);
      if (hintNoItems == null) {
        break missingId;
      }

      id = R.id.hint_no_items_text;
      TextView hintNoItemsText = ViewBindings.findChildViewById(rootView, id);
      if (hintNoItemsText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      InputLayoutExpense inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopExpensesToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      return new FragmentExpensesBinding((CoordinatorLayout) rootView, bottomToolbar, fab, hintNoItems, hintNoItemsText, inputLayout, recyclerView, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
