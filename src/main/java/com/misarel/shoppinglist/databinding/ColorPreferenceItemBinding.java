/*
 * Gives typed access to color_preference_item, a LinearLayout root with an ImageView colorIcon and
 * a TextView themeName. inflate builds the view tree and hands it to bind. bind checks both
 * children in order and either returns a filled holder or throws, naming the first child that is
 * absent.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class ColorPreferenceItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView colorIcon;

  public final TextView themeName;

  private ColorPreferenceItemBinding(LinearLayout rootView,
      ImageView colorIcon, TextView themeName) {
    this.rootView = rootView;
    this.colorIcon = colorIcon;
    this.themeName = themeName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ColorPreferenceItemBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent.
    // Callers that need those params should use the three-argument form with a real parent.
    return inflate(inflater, null, false);
  }

  public static ColorPreferenceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorPreferenceItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.color_icon;
      ImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      // This check runs only when colorIcon was found. A layout lacking both children therefore
      // reports color_icon, never theme_name.
      id = R.id.theme_name;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      return new ColorPreferenceItemBinding((LinearLayout) rootView, colorIcon, themeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
