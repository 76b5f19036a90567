/*
 * Wraps the inflated fragment_templates layout and exposes its nine required child views as typed
 * fields: two toolbars, two FABs, two input panels, the list and the two parts of the empty-list
 * hint. The inflate overloads inflate without attaching and pass the layout root to bind. bind
 * looks up every child below the root and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id, so a layout that drops
 * or renames any of these views fails as soon as it is bound.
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
import com.misarel.shoppinglist.ui.input.InputLayoutGroupTemplate;
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate;
import com.misarel.shoppinglist.ui.toolbars.BottomTemplatesToolbar;
import com.misarel.shoppinglist.ui.toolbars.TopTemplatesToolbar;

/**
 * Binding for fragment_templates: the template list with its item and folder panels, the two
 * FABs that open them and the screen's top and bottom toolbars.
 */
public final class FragmentTemplatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomTemplatesToolbar bottomToolbar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fabFolder;

  /**
   * The hint container, held apart from its text view so that the container can be shown or hidden
   * while the text is set separately. Both are required.
   */
  @NonNull
  public final LinearLayout hintNoItems;

  @NonNull
  public final TextView hintNoItemsText;

  /**
   * Bound as the custom view class itself, not as a nested binding. The field therefore exposes
   * that class's API directly.
   */
  @NonNull
  public final InputLayoutTemplate inputLayout;

  /**
   * The folder panel is a separate custom view, so templates and folders each have their own input
   * panel next to their own FAB.
   */
  @NonNull
  public final InputLayoutGroupTemplate inputLayoutFolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopTemplatesToolbar topToolbar;

  private FragmentTemplatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomTemplatesToolbar bottomToolbar,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull ExtendedFloatingActionButton fabFolder,
      @NonNull LinearLayout hintNoItems,
      @NonNull TextView hintNoItemsText,
      @NonNull InputLayoutTemplate inputLayout,
      @NonNull InputLayoutGroupTemplate inputLayoutFolder,
      @NonNull RecyclerView recyclerView,
      @NonNull TopTemplatesToolbar topToolbar) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.fab = fab;
    this.fabFolder = fabFolder;
    this.hintNoItems = hintNoItems;
    this.hintNoItemsText = hintNoItemsText;
    this.inputLayout = inputLayout;
    this.inputLayoutFolder = inputLayoutFolder;
    this.recyclerView = recyclerView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is requested, because inflate with attach
    // true returns the parent. bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The lookups run in this fixed order. If several views are missing, only the first in this
    // order is reported. For example, with both fab_folder and top_toolbar absent, the message
    // names fab_folder.
    missingId: {
      id = R.id.bottom_toolbar;
      // findChildViewById searches the views below the root, not the root itself. The result is
      // cast to the declared type on assignment, so a view with this id of another class fails
      // with ClassCastException.
      BottomTemplatesToolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_folder;
      ExtendedFloatingActionButton fabFolder = ViewBindings.findChildViewById(rootView, id);
      if (fabFolder == null) {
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
      // A view carrying this id that is not an InputLayoutTemplate makes this assignment throw
      // ClassCastException rather than a missing-view error.
      InputLayoutTemplate inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_layout_folder;
      InputLayoutGroupTemplate inputLayoutFolder = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopTemplatesToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // All nine lookups have succeeded here. The cast requires the root to be a
      // CoordinatorLayout.
      return new FragmentTemplatesBinding((CoordinatorLayout) rootView, bottomToolbar, fab,
          fabFolder, hintNoItems, hintNoItemsText, inputLayout, inputLayoutFolder, recyclerView,
          topToolbar);
    }
    // id still holds the id whose lookup failed. Its resource name makes the message point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
