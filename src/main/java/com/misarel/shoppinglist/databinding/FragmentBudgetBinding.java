/*
 * Exposes the fragment_budget layout: a CoordinatorLayout root with a bottom budget toolbar and a
 * list layout holding a RecyclerView. inflate produces the tree, and bind fetches the three
 * required children in order, throwing at the first one absent, before the private constructor
 * stores them.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.toolbars.BottomBudgetToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentBudgetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared with the app's toolbar type, so the view at bottom_toolbar must be of that class for
   * the lookup's result to be assigned.
   */
  @NonNull
  public final BottomBudgetToolbar bottomToolbar;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBudgetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomBudgetToolbar bottomToolbar, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the CoordinatorLayout root, not the parent, reaches
    // bind. The root is added to the parent afterwards only when requested.
    View root = inflater.inflate(R.layout.fragment_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The order is bottom_toolbar, list_layout, recyclerView. For example, a layout missing both
    // list_layout and recyclerView reports list_layout.
    missingId: {
      id = R.id.bottom_toolbar;
      BottomBudgetToolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and throws ClassCastException otherwise.
      return new FragmentBudgetBinding((CoordinatorLayout) rootView, bottomToolbar, listLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
