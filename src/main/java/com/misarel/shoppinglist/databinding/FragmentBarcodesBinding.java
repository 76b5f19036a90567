/*
 * Binds the fragment_barcodes layout, whose CoordinatorLayout root holds top and bottom toolbars,
 * a barcode input layout, an extended floating action button, the barcode list and an empty-list
 * hint. inflate creates the tree and hands it to bind, which checks eight required children in
 * field order and throws at the first missing one. Only a complete set reaches the private
 * constructor. The toolbar and input fields use app view classes, so the layout must declare those
 * classes at these ids, or the assignment in bind fails with ClassCastException.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.InputLayoutBarcode;
import com.misarel.shoppinglist.ui.toolbars.BottomBarcodesToolbar;
import com.misarel.shoppinglist.ui.toolbars.TopBarcodesToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentBarcodesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomBarcodesToolbar bottomToolbar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Both the hint container and its text view are required, so a layout without the empty-list
   * hint cannot be bound at all.
   */
  @NonNull
  public final LinearLayout hintNoItems;

  @NonNull
  public final TextView hintNoItemsText;

  @NonNull
  public final InputLayoutBarcode inputLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerViewBarcodes;

  @NonNull
  public final TopBarcodesToolbar topToolbar;

  private FragmentBarcodesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomBarcodesToolbar bottomToolbar,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout hintNoItems,
      @NonNull TextView hintNoItemsText, @NonNull InputLayoutBarcode inputLayout,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerViewBarcodes,
      @NonNull TopBarcodesToolbar topToolbar) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.fab = fab;
    this.hintNoItems = hintNoItems;
    this.hintNoItemsText = hintNoItemsText;
    this.inputLayout = inputLayout;
    this.listLayout = listLayout;
    this.recyclerViewBarcodes = recyclerViewBarcodes;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attach stays false so inflate returns the
    // CoordinatorLayout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.fragment_barcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookups follow field order, bottom_toolbar first and top_toolbar last. For example, a layout
    // lacking both fab and top_toolbar reports fab.
    missingId: {
      id = R.id.bottom_toolbar;
      BottomBarcodesToolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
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
      InputLayoutBarcode inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_barcodes;
      RecyclerView recyclerViewBarcodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBarcodes == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopBarcodesToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a CoordinatorLayout, or the
      // cast throws.
      return new FragmentBarcodesBinding((CoordinatorLayout) rootView, bottomToolbar, fab,
          hintNoItems, hintNoItemsText, inputLayout, listLayout, recyclerViewBarcodes, topToolbar);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
