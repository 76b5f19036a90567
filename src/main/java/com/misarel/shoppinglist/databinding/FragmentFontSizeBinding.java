/*
 * Ties the fragment_font_size layout to typed fields. inflate creates the tree detached and adds
 * it to parent only when attachToParent is true. bind then looks up the apply button and then the
 * slider by id before the private constructor stores them with the root. If either view is
 * missing, bind ends with a NullPointerException that names its resource.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.misarel.shoppinglist.R;

/**
 * Binding for fragment_font_size: the font size slider and its apply button.
 */
public final class FragmentFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final Slider fontSizeSlider;

  private FragmentFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonApply,
      @NonNull Slider fontSizeSlider) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.fontSizeSlider = fontSizeSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind expects as rootView.
    View root = inflater.inflate(R.layout.fragment_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The button is looked up first, so a layout missing both views reports button_apply.
      id = R.id.button_apply;
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.font_size_slider;
      Slider fontSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSlider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; both children were found
      // non-null above, which keeps the @NonNull fields true.
      return new FragmentFontSizeBinding((LinearLayout) rootView, buttonApply, fontSizeSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
