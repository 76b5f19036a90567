/*
 * Wraps the button_main_menu layout, whose top view is a single MaterialButton with no children to
 * look up. inflate creates the button without attaching it, adds it to parent only when asked, and
 * then passes it to bind, which just checks for null and casts.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;

public final class ButtonMainMenuBinding implements ViewBinding {
  /**
   * rootView and root refer to the same button object.
   */
  private final MaterialButton rootView;

  public final MaterialButton root;

  private ButtonMainMenuBinding(MaterialButton rootView, MaterialButton root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  public MaterialButton getRoot() {
    return rootView;
  }

  public static ButtonMainMenuBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not a MaterialButton.
    MaterialButton root = (MaterialButton) rootView;
    return new ButtonMainMenuBinding(root, root);
  }

  public static ButtonMainMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonMainMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets parent supply layout parameters
    // while leaving the adding to the next step. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.button_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
