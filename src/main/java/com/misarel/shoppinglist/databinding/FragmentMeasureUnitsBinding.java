/*
 * Wraps the inflated fragment_measure_units layout and gives typed access to its unit list, its
 * extended FAB and the included unit input panel. The inflate overloads inflate without attaching
 * and hand the root to bind. bind looks up the children in the order fab, input_layout,
 * recycler_view. It stops at the first one missing and throws with that id's resource name. The
 * included panel is not a single typed view, so it is wrapped in its own binding before the
 * binding is built.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.misarel.shoppinglist.R;

/**
 * Binding for fragment_measure_units: the unit list, its FAB and the included unit input panel
 * (input_layout_measure_unit).
 */
public final class FragmentMeasureUnitsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * A nested binding for the included panel rather than a view, so the panel's own children are
   * reached through this field.
   */
  @NonNull
  public final InputLayoutMeasureUnitBinding inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMeasureUnitsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull InputLayoutMeasureUnitBinding inputLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is set, so that bind receives the layout's
    // root and not the parent. The root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_measure_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureUnitsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The id is that of the include tag. The lookup returns the included layout's root as a
      // plain View, which is then handed to the panel's binding class.
      id = R.id.input_layout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // If InputLayoutMeasureUnitBinding.bind throws, its exception propagates as it is, and the
      // message below is not reached.
      InputLayoutMeasureUnitBinding binding_inputLayout =
          InputLayoutMeasureUnitBinding.bind(inputLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; a root of another type fails here with
      // ClassCastException.
      return new FragmentMeasureUnitsBinding((CoordinatorLayout) rootView, fab, binding_inputLayout,
          recyclerView);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
