/*
 * Holds typed references to the input_list_select layout's LinearLayout root and its two required
 * children: a MaterialAutoCompleteTextView and the TextInputLayout around it. Callers either
 * inflate the layout, which passes the new root to bind, or call bind on a root they already have.
 * bind resolves every child before the private constructor runs, so a finished instance never
 * holds a null field. A missing child ends in a NullPointerException instead.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class InputListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView listSelect;

  @NonNull
  public final TextInputLayout listSelectLayout;

  private InputListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView listSelect,
      @NonNull TextInputLayout listSelectLayout) {
    this.rootView = rootView;
    this.listSelect = listSelect;
    this.listSelectLayout = listSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so the root gets no layout params from a container
    // and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns parent
    // instead of the layout's own root, and bind would then search the wrong view; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.input_list_select, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputListSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.list_select;
      MaterialAutoCompleteTextView listSelect = ViewBindings.findChildViewById(rootView, id);
      if (listSelect == null) {
        break missingId;
      }

      id = R.id.list_select_layout;
      TextInputLayout listSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (listSelectLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new InputListSelectBinding((LinearLayout) rootView, listSelect, listSelectLayout);
    }
    // For example "com.misarel.shoppinglist:id/list_select", the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
