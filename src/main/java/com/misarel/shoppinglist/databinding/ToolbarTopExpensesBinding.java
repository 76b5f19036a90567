/*
 * Binds the expenses toolbar, which holds a list selector and a search view. inflate adds
 * toolbar_top_expenses into a required parent, and bind then looks up both views under that
 * parent. If either is missing, bind throws with its resource name.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.ListSelectView;
import com.misarel.shoppinglist.ui.input.SearchView;

public final class ToolbarTopExpensesBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind, not a view from the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ListSelectView listSelect;

  @NonNull
  public final SearchView searchView;

  private ToolbarTopExpensesBinding(@NonNull View rootView, @NonNull ListSelectView listSelect,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.listSelect = listSelect;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because there would be no view to inflate into or to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.toolbar_top_expenses, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarTopExpensesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list_select is checked before search_view, so it is the one reported when both are absent.
      id = R.id.list_select;
      ListSelectView listSelect = ViewBindings.findChildViewById(rootView, id);
      if (listSelect == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ToolbarTopExpensesBinding(rootView, listSelect, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
