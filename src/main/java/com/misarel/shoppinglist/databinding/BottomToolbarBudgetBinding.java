/*
 * Gives typed access to the ten views of the bottom_toolbar_budget layout: an ad area, plus an
 * icon, a layout and a text view for each of two totals. inflate puts the layout's views into a
 * parent and binds against that parent, while bind alone works on any view that already contains
 * them. bind either returns an instance with every view set or throws, naming the first id it
 * could not find.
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

public final class BottomToolbarBudgetBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view was passed to bind; getRoot returns it.
   */
  private final View rootView;

  public final LinearLayout adContainer;

  public final TextView adLabel;

  public final FrameLayout adViewContainer;

  public final ImageView totalBalanceIcon;

  public final LinearLayout totalBalanceLayout;

  public final TextView totalBalanceText;

  public final ImageView totalBudgetIcon;

  public final LinearLayout totalBudgetLayout;

  public final TextView totalBudgetText;

  public final LinearLayout totalLayout;

  private BottomToolbarBudgetBinding(View rootView, LinearLayout adContainer,
      TextView adLabel, FrameLayout adViewContainer,
      ImageView totalBalanceIcon, LinearLayout totalBalanceLayout,
      TextView totalBalanceText, ImageView totalBudgetIcon,
      LinearLayout totalBudgetLayout, TextView totalBudgetText,
      LinearLayout totalLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLabel = adLabel;
    this.adViewContainer = adViewContainer;
    this.totalBalanceIcon = totalBalanceIcon;
    this.totalBalanceLayout = totalBalanceLayout;
    this.totalBalanceText = totalBalanceText;
    this.totalBudgetIcon = totalBudgetIcon;
    this.totalBudgetLayout = totalBudgetLayout;
    this.totalBudgetText = totalBudgetText;
    this.totalLayout = totalLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BottomToolbarBudgetBinding bind(View rootView) {
    // Always assigned just before the matching lookup, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports when several are missing. The
      // ad views are checked before the totals.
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

      id = R.id.total_balance_icon;
      ImageView totalBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceIcon == null) {
        break missingId;
      }

      id = R.id.total_balance_layout;
      LinearLayout totalBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceLayout == null) {
        break missingId;
      }

      id = R.id.total_balance_text;
      TextView totalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceText == null) {
        break missingId;
      }

      id = R.id.total_budget_icon;
      ImageView totalBudgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalBudgetIcon == null) {
        break missingId;
      }

      id = R.id.total_budget_layout;
      LinearLayout totalBudgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBudgetLayout == null) {
        break missingId;
      }

      id = R.id.total_budget_text;
      TextView totalBudgetText = ViewBindings.findChildViewById(rootView, id);
      if (totalBudgetText == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view, so the constructor never receives null.
      return new BottomToolbarBudgetBinding(rootView, adContainer, adLabel, adViewContainer,
          totalBalanceIcon, totalBalanceLayout, totalBalanceText, totalBudgetIcon,
          totalBudgetLayout, totalBudgetText, totalLayout);
    }
    // Converts the numeric id into its resource name for the message. For example, a missing
    // total_layout is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomToolbarBudgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked first, so a null parent fails with the message parent instead of failing inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then looks them up from
    // parent.
    inflater.inflate(R.layout.bottom_toolbar_budget, parent);
    return bind(parent);
  }
}
