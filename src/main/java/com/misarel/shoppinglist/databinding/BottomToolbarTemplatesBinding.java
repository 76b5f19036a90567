/*
 * Keeps references to the ad container, its label and the frame inside it for the
 * bottom_toolbar_templates layout. Instances come from bind, which looks up the three ids under a
 * given view, or from inflate, which first adds the layout into a non-null parent. A missing id
 * ends binding with an exception rather than returning a partly filled object.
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

public final class BottomToolbarTemplatesBinding implements ViewBinding {
  /**
   * Either the view given to bind or the parent given to inflate.
   */
  private final View rootView;

  public final LinearLayout adContainer;

  public final TextView adLabel;

  public final FrameLayout adViewContainer;

  private BottomToolbarTemplatesBinding(View rootView, LinearLayout adContainer,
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

  public static BottomToolbarTemplatesBinding bind(View rootView) {
    int id;
    // Lookups run in field order. With adContainer missing, the error reports adContainer even if
    // the other two are absent as well.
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

      // Only reached when none of the three lookups returned null.
      return new BottomToolbarTemplatesBinding(rootView, adContainer, adLabel, adViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomToolbarTemplatesBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated straight into parent, which becomes the root of the binding.
    inflater.inflate(R.layout.bottom_toolbar_templates, parent);
    return bind(parent);
  }
}
