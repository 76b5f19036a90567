/*
 * Binds currency_symbol_view, whose FrameLayout root carries an ImageView iconView and a TextView
 * symbolView. Data flows one way: inflate produces the view tree, and bind pulls out both children
 * and stores them in final fields. getRoot then hands back the root so it can be placed in a
 * container.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class CurrencySymbolViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView iconView;

  public final TextView symbolView;

  private CurrencySymbolViewBinding(FrameLayout rootView, ImageView iconView,
      TextView symbolView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.symbolView = symbolView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CurrencySymbolViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CurrencySymbolViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when attachToParent is true. The
    // returned binding therefore always wraps the new root rather than the parent.
    View root = inflater.inflate(R.layout.currency_symbol_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CurrencySymbolViewBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // iconView is searched first, so a layout missing both children is reported as iconView.
      id = R.id.symbolView;
      TextView symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      return new CurrencySymbolViewBinding((FrameLayout) rootView, iconView, symbolView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
