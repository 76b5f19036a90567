/*
 * Exposes the seven views of the bottom_toolbar_expenses layout, an ad area and a total price row,
 * as final fields that are set once. inflate adds the layout into a non-null parent and passes
 * that parent to bind. bind checks each required id in turn and throws at the first absent one, so
 * a returned binding always has every field non-null.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class BottomToolbarExpensesBinding implements ViewBinding {
  /**
   * Holds the view that was searched. After inflate, this is the caller's parent rather than a
   * view from this layout.
   */
  private final View rootView;

  public final LinearLayout adContainer;

  public final TextView adLabel;

  public final FrameLayout adViewContainer;

  public final ImageView itemPriceSign;

  public final LinearLayout textTotalLayout;

  public final TextView textTotalPrice;

  public final LinearLayout totalLayout;

  private BottomToolbarExpensesBinding(View rootView, LinearLayout adContainer,
      TextView adLabel, FrameLayout adViewContainer,
      ImageView itemPriceSign, LinearLayout textTotalLayout,
      TextView textTotalPrice, LinearLayout totalLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLabel = adLabel;
    this.adViewContainer = adViewContainer;
    this.itemPriceSign = itemPriceSign;
    this.textTotalLayout = textTotalLayout;
    this.textTotalPrice = textTotalPrice;
    this.totalLayout = totalLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BottomToolbarExpensesBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // below, with id still set to the lookup that failed.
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

      // If item_price_sign is absent but the three ad views exist, the break happens here and the
      // message names item_price_sign.
      id = R.id.item_price_sign;
      ImageView itemPriceSign = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSign == null) {
        break missingId;
      }

      id = R.id.text_total_layout;
      LinearLayout textTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (textTotalLayout == null) {
        break missingId;
      }

      id = R.id.text_total_price;
      TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      return new BottomToolbarExpensesBinding(rootView, adContainer, adLabel, adViewContainer,
          itemPriceSign, textTotalLayout, textTotalPrice, totalLayout);
    }
    // Runs only on failure, turning the saved id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomToolbarExpensesBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is always attached, so parent is required and is checked before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottom_toolbar_expenses, parent);
    // getRoot of the result is parent itself.
    return bind(parent);
  }
}
