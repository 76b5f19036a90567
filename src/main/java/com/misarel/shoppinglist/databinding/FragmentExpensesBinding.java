/*
 * Ties the fragment_expenses layout to typed fields for its seven required views, from the
 * toolbars and FAB to the InputLayoutExpense panel. inflate builds the tree detached and adds it
 * to a parent only when asked. bind then resolves each view by id in a fixed order before passing
 * them all to the private constructor, so a binding that exists has no null field. A view that is
 * absent stops bind with an exception, as does one whose id belongs to a different view type,
 * instead of giving a half-filled binding.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Binding for fragment_expenses: the expense history list, its input panel and FAB, and the
 * screen's top and bottom toolbars.
 */
public final class FragmentExpensesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomExpensesToolbar bottomToolbar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout hintNoItems;

  @NonNull
  public final TextView hintNoItemsText;

  @NonNull
  public final InputLayoutExpense inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopExpensesToolbar topToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded; rootView stays private and is read
   * through getRoot.
   */
  private FragmentExpensesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomExpensesToolbar bottomToolbar,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull LinearLayout hintNoItems,
      @NonNull TextView hintNoItemsText,
      @NonNull InputLayoutExpense inputLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TopExpensesToolbar topToolbar) {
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
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs as rootView; the
    // requested attach is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpensesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after it can name that view; only a full set of views reaches the return
    // inside.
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

      // Checked last, so when several views are missing the error names the one looked up first;
      // for example, a layout lacking both fab and top_toolbar reports fab.
      id = R.id.top_toolbar;
      TopExpensesToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      return new FragmentExpensesBinding((CoordinatorLayout) rootView, bottomToolbar, fab,
          hintNoItems, hintNoItemsText, inputLayout, recyclerView, topToolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
