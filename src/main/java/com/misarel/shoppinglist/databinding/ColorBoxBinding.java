/*
 * Holds the color_box layout's FrameLayout root, a plain View field colorBoxView and an ImageView
 * selectedIcon. The lookups happen once in bind, in a fixed order. After that, callers read the
 * public final fields without searching again.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class ColorBoxBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View colorBoxView;

  public final ImageView selectedIcon;

  private ColorBoxBinding(FrameLayout rootView, View colorBoxView,
      ImageView selectedIcon) {
    this.rootView = rootView;
    this.colorBoxView = colorBoxView;
    this.selectedIcon = selectedIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ColorBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ColorBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorBoxBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Example: colorBoxView is found but selectedIcon is not. id was already reassigned to
    // R.id.selectedIcon before the second break, so the thrown message names selectedIcon, not
    // colorBoxView.
    missingId: {
      id = R.id.colorBoxView;
      View colorBoxView = ViewBindings.findChildViewById(rootView, id);
      if (colorBoxView == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ColorBoxBinding((FrameLayout) rootView, colorBoxView, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
