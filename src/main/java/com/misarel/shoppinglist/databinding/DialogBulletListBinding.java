/*
 * Binds dialog_bullet_list, a ConstraintLayout root with a CheckBox dontShowAgain, two plain Views
 * named marginSpaceCheckbox and marginSpaceTop, and a RecyclerView. inflate creates the tree, and
 * bind checks the four children in declaration order and stores them in final public fields. Code
 * using the binding can then touch these fields without null checks. The RecyclerView is only
 * exposed here; no adapter or layout manager is set on it.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBulletListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox dontShowAgain;

  /**
   * This field is held as a generic View, so only View methods such as setVisibility are available
   * without a cast.
   */
  public final View marginSpaceCheckbox;

  public final View marginSpaceTop;

  public final RecyclerView recyclerView;

  private DialogBulletListBinding(ConstraintLayout rootView,
      CheckBox dontShowAgain, View marginSpaceCheckbox,
      View marginSpaceTop, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dontShowAgain = dontShowAgain;
    this.marginSpaceCheckbox = marginSpaceCheckbox;
    this.marginSpaceTop = marginSpaceTop;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBulletListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBulletListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bullet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBulletListBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The lookup order is dont_show_again, margin_space_checkbox, margin_space_top, recycler_view.
    // Example: if only the last two are absent, the exception names margin_space_top, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.dont_show_again;
      CheckBox dontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgain == null) {
        break missingId;
      }

      id = R.id.margin_space_checkbox;
      View marginSpaceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marginSpaceCheckbox == null) {
        break missingId;
      }

      id = R.id.margin_space_top;
      View marginSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (marginSpaceTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogBulletListBinding((ConstraintLayout) rootView, dontShowAgain,
          marginSpaceCheckbox, marginSpaceTop, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
