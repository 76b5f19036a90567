/*
 * Binds the search edit component, whose layout root is a LinearLayout holding a close button and
 * a text input. Unlike the toolbar bindings, inflate builds a standalone view tree and adds it to
 * a parent only on request, and bind expects the root of that tree. priceViewLayout is the root
 * itself, so getRoot and priceViewLayout return the same object.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.misarel.shoppinglist.R;

public final class ToolbarTopSearchComponentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final TextInputEditText editSearch;

  @NonNull
  public final LinearLayout priceViewLayout;

  private ToolbarTopSearchComponentEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull TextInputEditText editSearch,
      @NonNull LinearLayout priceViewLayout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.editSearch = editSearch;
    this.priceViewLayout = priceViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopSearchComponentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTopSearchComponentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root, and
    // the add is left to the next step.
    View root = inflater.inflate(R.layout.toolbar_top_search_component_edit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTopSearchComponentEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button_close is checked before edit_search, and id tracks the current lookup for the error
      // message.
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.edit_search;
      TextInputEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // The root itself fills this field, so the cast fails with ClassCastException if bind is
      // given a view that is not a LinearLayout.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      return new ToolbarTopSearchComponentEditBinding((LinearLayout) rootView, buttonClose,
          editSearch, priceViewLayout);
    }
    // Reached only when button_close or edit_search is missing below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
