/*
 * Binds the barcodes toolbar: inflate places toolbar_top_barcodes into a caller-supplied parent,
 * and bind then finds the sort button, filler view and search view under that parent. The binding
 * keeps the parent as its root. A missing view makes bind throw with that view's resource name
 * instead of returning a partial binding.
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

public final class ToolbarTopBarcodesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonSort;

  @NonNull
  public final View fillerView;

  @NonNull
  public final SearchView searchView;

  private ToolbarTopBarcodesBinding(@NonNull View rootView, @NonNull MaterialButton buttonSort,
      @NonNull View fillerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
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
  public static ToolbarTopBarcodesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated straight into parent, which then serves as
    // the root, so there is no parentless form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.toolbar_top_barcodes, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarTopBarcodesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view.
    missingId: {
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

      return new ToolbarTopBarcodesBinding(rootView, buttonSort, fillerView, searchView);
    }
    // getResourceName gives the full name, such as com.misarel.shoppinglist:id/button_sort, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
