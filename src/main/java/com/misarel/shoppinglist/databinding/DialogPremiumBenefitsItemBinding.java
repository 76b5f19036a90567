/*
 * Binds one row of the premium benefits list, pairing an icon with its text under a LinearLayout
 * root. inflate builds the row from dialog_premium_benefits_item and passes it to bind, which
 * requires both children before it constructs the binding.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPremiumBenefitsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final TextView benefitText;

  private DialogPremiumBenefitsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView benefitIcon, @NonNull TextView benefitText) {
    this.rootView = rootView;
    this.benefitIcon = benefitIcon;
    this.benefitText = benefitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach stays false so the row's own root comes
    // back. Attaching happens afterwards, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_premium_benefits_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumBenefitsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookups run icon first, then text, so a row missing both reports benefit_icon. When the
    // block is exited, id always names the lookup that failed.
    missingId: {
      id = R.id.benefit_icon;
      ImageView benefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.benefit_text;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout. Any other root type throws
      // ClassCastException, even after both children were found.
      return new DialogPremiumBenefitsItemBinding((LinearLayout) rootView, benefitIcon, benefitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
