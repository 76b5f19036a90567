/*
 * Binds the search button component, whose whole layout is a single MaterialButton. inflate
 * creates it standalone and adds it to a parent only on request. bind wraps a view that must
 * itself be that button, so getRoot and buttonSearch return the same object.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;

public final class ToolbarTopSearchComponentViewBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonSearch;

  private ToolbarTopSearchComponentViewBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton buttonSearch) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopSearchComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTopSearchComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_top_search_component_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTopSearchComponentViewBinding bind(@NonNull View rootView) {
    // The null check gives a named error before the cast; a root that is not a MaterialButton
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton buttonSearch = (MaterialButton) rootView;

    return new ToolbarTopSearchComponentViewBinding((MaterialButton) rootView, buttonSearch);
  }
}
