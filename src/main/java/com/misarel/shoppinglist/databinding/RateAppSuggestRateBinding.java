/*
 * Wraps the inflated rate_app_suggest_rate layout in an object exposing its prompt text plus a
 * later and a rate MaterialButton. Both inflate overloads end in bind, which looks up three
 * children by id. On the first miss, bind throws a NullPointerException naming that id. The root
 * LinearLayout itself also serves as askLayout.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class RateAppSuggestRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: it holds the root, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout askLayout;

  @NonNull
  public final TextView askText;

  @NonNull
  public final MaterialButton buttonLater;

  @NonNull
  public final MaterialButton buttonRate;

  private RateAppSuggestRateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout askLayout, @NonNull TextView askText,
      @NonNull MaterialButton buttonLater, @NonNull MaterialButton buttonRate) {
    this.rootView = rootView;
    this.askLayout = askLayout;
    this.askText = askText;
    this.buttonLater = buttonLater;
    this.buttonRate = buttonRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppSuggestRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppSuggestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rate_app_suggest_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppSuggestRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-id message.
      LinearLayout askLayout = (LinearLayout) rootView;

      id = R.id.ask_text;
      TextView askText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.button_later;
      MaterialButton buttonLater = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      // button_rate is checked last. A layout with ask_text and button_later but no button_rate
      // leaves id at R.id.button_rate when the error path builds its message.
      id = R.id.button_rate;
      MaterialButton buttonRate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      return new RateAppSuggestRateBinding((LinearLayout) rootView, askLayout, askText,
          buttonLater, buttonRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
