/*
 * Wraps the dialog_premium_benefits layout so callers reach its views through typed fields instead
 * of repeated id lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * finds every required child, fails on the first one that is absent, and only then builds the
 * instance through the private constructor. The root must be a ConstraintLayout. Every field is
 * final and set once, so a binding always points at one view tree.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPremiumBenefitsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsRecyclerView;

  @NonNull
  public final View marginSpaceBenefits;

  @NonNull
  public final View marginSpaceBottom;

  @NonNull
  public final View marginSpaceTop;

  @NonNull
  public final TextView priceBenefit;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  private DialogPremiumBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsRecyclerView, @NonNull View marginSpaceBenefits,
      @NonNull View marginSpaceBottom, @NonNull View marginSpaceTop,
      @NonNull TextView priceBenefit, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.marginSpaceBenefits = marginSpaceBenefits;
    this.marginSpaceBottom = marginSpaceBottom;
    this.marginSpaceTop = marginSpaceTop;
    this.priceBenefit = priceBenefit;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // take no effect until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params. Attach is passed as false
    // so the call returns the layout's own root, which bind casts, and not the parent.
    View root = inflater.inflate(R.layout.dialog_premium_benefits, parent, false);
    // Attaching by hand here calls addView on the parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBenefitsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The label lets any failed lookup jump past the constructor with id still holding the id just
    // tried. For example, if margin_space_bottom is absent, id equals R.id.margin_space_bottom
    // when the block is left, even if later views are also missing.
    missingId: {
      id = R.id.benefits_recycler_view;
      RecyclerView benefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.margin_space_benefits;
      View marginSpaceBenefits = ViewBindings.findChildViewById(rootView, id);
      if (marginSpaceBenefits == null) {
        break missingId;
      }

      id = R.id.margin_space_bottom;
      View marginSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (marginSpaceBottom == null) {
        break missingId;
      }

      id = R.id.margin_space_top;
      View marginSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (marginSpaceTop == null) {
        break missingId;
      }

      id = R.id.price_benefit;
      TextView priceBenefit = ViewBindings.findChildViewById(rootView, id);
      if (priceBenefit == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogPremiumBenefitsBinding((ConstraintLayout) rootView, benefitsRecyclerView,
          marginSpaceBenefits, marginSpaceBottom, marginSpaceTop, priceBenefit, priceLayout,
          priceText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message. The exception type stays NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
