/*
 * Wraps a layout whose root view is itself an InputLayoutItem, so there are no children to look
 * up. inflate builds the input_layout_item resource and optionally adds it to a parent. bind then
 * stores that same object as both the root and the inputLayoutItem field.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.InputLayoutItem;

public final class InputLayoutItemBinding implements ViewBinding {
  private final InputLayoutItem rootView;

  public final InputLayoutItem inputLayoutItem;

  private InputLayoutItemBinding(InputLayoutItem rootView,
      InputLayoutItem inputLayoutItem) {
    this.rootView = rootView;
    this.inputLayoutItem = inputLayoutItem;
  }

  @Override
  public InputLayoutItem getRoot() {
    return rootView;
  }

  public static InputLayoutItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputLayoutItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutItemBinding bind(View rootView) {
    // A null view is rejected with a NullPointerException whose message is the parameter name. A
    // non-null view of another class fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    InputLayoutItem inputLayoutItem = (InputLayoutItem) rootView;

    return new InputLayoutItemBinding((InputLayoutItem) rootView, inputLayoutItem);
  }
}
