/*
 * Binds the main top toolbar and its nine child views. inflate places toolbar_top directly into a
 * required parent and binds against that parent, which becomes the root. bind searches for each
 * view in a fixed order and stops at the first one that is absent. It then throws a
 * NullPointerException that names the missing resource, and it builds the binding only when all
 * nine are found.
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

public final class ToolbarTopBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind; getRoot returns it rather than a view
   * from toolbar_top itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonDeleteList;

  @NonNull
  public final MaterialButton buttonExpandAll;

  @NonNull
  public final MaterialButton buttonMore;

  @NonNull
  public final MaterialButton buttonShareList;

  @NonNull
  public final MaterialButton buttonSort;

  @NonNull
  public final MaterialButton buttonStopSharing;

  @NonNull
  public final View fillerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View selectionModeMargin;

  /**
   * Private, so instances come only from bind after every view has been found, and no field is
   * ever null.
   */
  private ToolbarTopBinding(@NonNull View rootView, @NonNull MaterialButton buttonDeleteList,
      @NonNull MaterialButton buttonExpandAll, @NonNull MaterialButton buttonMore,
      @NonNull MaterialButton buttonShareList, @NonNull MaterialButton buttonSort,
      @NonNull MaterialButton buttonStopSharing, @NonNull View fillerView,
      @NonNull SearchView searchView, @NonNull View selectionModeMargin) {
    this.rootView = rootView;
    this.buttonDeleteList = buttonDeleteList;
    this.buttonExpandAll = buttonExpandAll;
    this.buttonMore = buttonMore;
    this.buttonShareList = buttonShareList;
    this.buttonSort = buttonSort;
    this.buttonStopSharing = buttonStopSharing;
    this.fillerView = fillerView;
    this.searchView = searchView;
    this.selectionModeMargin = selectionModeMargin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because it is both the inflation target and the root of the
    // binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the inflated content to parent, so each call adds another copy of the toolbar's
    // views to it.
    inflater.inflate(R.layout.toolbar_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing;
      // button_delete_list is checked first.
      id = R.id.button_delete_list;
      MaterialButton buttonDeleteList = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteList == null) {
        break missingId;
      }

      id = R.id.button_expand_all;
      MaterialButton buttonExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandAll == null) {
        break missingId;
      }

      id = R.id.button_more;
      MaterialButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.button_share_list;
      MaterialButton buttonShareList = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareList == null) {
        break missingId;
      }

      id = R.id.button_sort;
      MaterialButton buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.button_stop_sharing;
      MaterialButton buttonStopSharing = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopSharing == null) {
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

      id = R.id.selection_mode_margin;
      View selectionModeMargin = ViewBindings.findChildViewById(rootView, id);
      if (selectionModeMargin == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ToolbarTopBinding(rootView, buttonDeleteList, buttonExpandAll, buttonMore,
          buttonShareList, buttonSort, buttonStopSharing, fillerView, searchView,
          selectionModeMargin);
    }
    // Example: if only selection_mode_margin is absent, every earlier check passes, id still holds
    // R.id.selection_mode_margin, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
