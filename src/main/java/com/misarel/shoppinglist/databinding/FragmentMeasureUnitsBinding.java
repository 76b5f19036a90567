package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.misarel.shoppinglist.R;

/**
 * Binding for fragment_measure_units; inputLayout is the included input_layout_measure_unit.
 */
public final class FragmentMeasureUnitsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ExtendedFloatingActionButton fab;
  public final InputLayoutMeasureUnitBinding inputLayout;
  public final RecyclerView recyclerView;

  private FragmentMeasureUnitsBinding(CoordinatorLayout rootView, ExtendedFloatingActionButton fab, InputLayoutMeasureUnitBinding inputLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fab = fab;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentMeasureUnitsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMeasureUnitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_measure_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each required child; the first missing id is named in the exception. */
  public static FragmentMeasureUnitsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.input_layout;
      View inputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutView == null) {
        break missingId;
      }
      InputLayoutMeasureUnitBinding inputLayout = InputLayoutMeasureUnitBinding.bind(inputLayoutView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMeasureUnitsBinding((CoordinatorLayout) rootView, fab, inputLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
