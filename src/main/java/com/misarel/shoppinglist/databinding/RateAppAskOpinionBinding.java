/*
 * Wraps the inflated rate_app_ask_opinion layout in an object exposing its question text and its
 * yes and no MaterialButtons. Inflation flows into bind, which checks the three children by id in
 * order and throws a NullPointerException naming the first one absent. The root LinearLayout is
 * exposed both through getRoot and as askLayout.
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

public final class RateAppAskOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same instance as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout askLayout;

  @NonNull
  public final TextView askText;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  private RateAppAskOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout askLayout, @NonNull TextView askText, @NonNull MaterialButton buttonNo,
      @NonNull MaterialButton buttonYes) {
    this.rootView = rootView;
    this.askLayout = askLayout;
    this.askText = askText;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppAskOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppAskOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null, since the
    // root is added to it by addView.
    View root = inflater.inflate(R.layout.rate_app_ask_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppAskOpinionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched, so askLayout has no lookup that can fail. A root
      // that is not a LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout askLayout = (LinearLayout) rootView;

      // For example, if ask_text is found but button_no is absent, id stays at R.id.button_no when
      // the break reaches the error path.
      id = R.id.ask_text;
      TextView askText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.button_no;
      MaterialButton buttonNo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      MaterialButton buttonYes = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      return new RateAppAskOpinionBinding((LinearLayout) rootView, askLayout, askText, buttonNo,
          buttonYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
