/*
 * Binds the three ad views of the bottom_toolbar_lists layout (adContainer, ad_label and
 * adViewContainer) into final fields. inflate adds the layout to a required parent and binds
 * against that parent. bind throws a NullPointerException naming the first of the three ids it
 * cannot find.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class BottomToolbarListsBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot does not return a view created from
   * this layout.
   */
  private final View rootView;

  public final LinearLayout adContainer;

  public final TextView adLabel;

  public final FrameLayout adViewContainer;

  private BottomToolbarListsBinding(View rootView, LinearLayout adContainer,
      TextView adLabel, FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLabel = adLabel;
    this.adViewContainer = adViewContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BottomToolbarListsBinding bind(View rootView) {
    int id;
    // id always names the last lookup attempted, which is the missing one when the block is left
    // early.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      return new BottomToolbarListsBinding(rootView, adContainer, adLabel, adViewContainer);
    }
    // Turns the id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomToolbarListsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent; bind then searches parent for the three ids.
    inflater.inflate(R.layout.bottom_toolbar_lists, parent);
    return bind(parent);
  }
}
