/*
 * Binds a layout whose root is itself an InputLayoutGroup and has no required children, so bind
 * only checks for null and casts, and rootView and inputLayoutGroup end up as the same object.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.InputLayoutGroup;

public final class InputLayoutGroupBinding implements ViewBinding {
  private final InputLayoutGroup rootView;

  public final InputLayoutGroup inputLayoutGroup;

  private InputLayoutGroupBinding(InputLayoutGroup rootView,
      InputLayoutGroup inputLayoutGroup) {
    this.rootView = rootView;
    this.inputLayoutGroup = inputLayoutGroup;
  }

  @Override
  public InputLayoutGroup getRoot() {
    return rootView;
  }

  public static InputLayoutGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputLayoutGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.input_layout_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutGroupBinding bind(View rootView) {
    // With no child lookups, a null root is the only failure checked, and it is reported before
    // the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an InputLayoutGroup.
    InputLayoutGroup inputLayoutGroup = (InputLayoutGroup) rootView;

    return new InputLayoutGroupBinding((InputLayoutGroup) rootView, inputLayoutGroup);
  }
}
