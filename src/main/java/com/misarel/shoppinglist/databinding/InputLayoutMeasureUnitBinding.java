/*
 * Binds the input_layout_measure_unit layout. It holds two NameView children, unit_name and
 * unit_plural_name, a title TextView, and add, close and delete buttons. inflate creates the tree
 * from the resource, attaches it only on request, and hands the root to bind. bind resolves the
 * six children by id and builds the binding through the private constructor. getRoot returns the
 * LinearLayout root for callers to place in a hierarchy.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.NameView;

public final class InputLayoutMeasureUnitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonAdd;

  public final MaterialButton buttonClose;

  public final MaterialButton buttonDelete;

  public final TextView layoutTitle;

  public final NameView unitName;

  public final NameView unitPluralName;

  private InputLayoutMeasureUnitBinding(LinearLayout rootView,
      MaterialButton buttonAdd, MaterialButton buttonClose,
      MaterialButton buttonDelete, TextView layoutTitle,
      NameView unitName, NameView unitPluralName) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonClose = buttonClose;
    this.buttonDelete = buttonDelete;
    this.layoutTitle = layoutTitle;
    this.unitName = unitName;
    this.unitPluralName = unitPluralName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InputLayoutMeasureUnitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputLayoutMeasureUnitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because LayoutInflater would otherwise return the parent and
    // bind needs the layout root. addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.input_layout_measure_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutMeasureUnitBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the last id tried. If unit_name is found but unit_plural_name is not, the
    // break leaves id at R.id.unit_plural_name, and that is the name put in the exception.
    missingId: {
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.unit_name;
      NameView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      id = R.id.unit_plural_name;
      NameView unitPluralName = ViewBindings.findChildViewById(rootView, id);
      if (unitPluralName == null) {
        break missingId;
      }

      // The root cast happens here, after the lookups. A root that is not a LinearLayout fails
      // with a ClassCastException only when all six children were found.
      return new InputLayoutMeasureUnitBinding((LinearLayout) rootView, buttonAdd, buttonClose,
          buttonDelete, layoutTitle, unitName, unitPluralName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
