/*
 * Binds the templates toolbar, which holds clear, expand-all and sort buttons, a filler view and a
 * search view. inflate adds toolbar_top_templates directly into a required parent and binds
 * against it, so parent becomes the root. bind checks each id in order and throws a
 * NullPointerException naming the first one missing. A binding is created only when all five views
 * are present.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.SearchView;

public final class ToolbarTopTemplatesBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final MaterialButton buttonExpandAll;

  @NonNull
  public final MaterialButton buttonSort;

  @NonNull
  public final View fillerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so bind is the only path to an instance and every field is non-null.
   */
  private ToolbarTopTemplatesBinding(@NonNull View rootView, @NonNull MaterialButton buttonClear,
      @NonNull MaterialButton buttonExpandAll, @NonNull MaterialButton buttonSort,
      @NonNull View fillerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonExpandAll = buttonExpandAll;
    this.buttonSort = buttonSort;
    this.fillerView = fillerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because parent is both the inflation target and the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.toolbar_top_templates, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarTopTemplatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button_clear is checked first, then the others in the order below, and id tracks the
      // current lookup.
      id = R.id.button_clear;
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_expand_all;
      MaterialButton buttonExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandAll == null) {
        break missingId;
      }

      id = R.id.button_sort;
      MaterialButton buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.filler_view;
      View fillerView = ViewBindings.findChildViewById(rootView, id);
      if (fillerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ToolbarTopTemplatesBinding(rootView, buttonClear, buttonExpandAll, buttonSort,
          fillerView, searchView);
    }
    // Example: a parent that holds the three buttons and filler_view but no search_view ends here
    // with id equal to R.id.search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
