/*
 * View binding for the language row. bind checks that both required child views exist in an
 * inflated text_row_language layout and wraps them, with the root LinearLayout serving as both
 * root and languageLayout. inflate builds the layout first and then binds it.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misarel.shoppinglist.R;

public final class TextRowLanguageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView languageCheck;

  public final LinearLayout languageLayout;

  public final TextView languageName;

  private TextRowLanguageBinding(LinearLayout rootView,
      ImageView languageCheck, LinearLayout languageLayout,
      TextView languageName) {
    this.rootView = rootView;
    this.languageCheck = languageCheck;
    this.languageLayout = languageLayout;
    this.languageName = languageName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextRowLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added afterwards, so parent must be non-null
   * whenever attachToParent is true.
   */
  public static TextRowLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_row_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextRowLanguageBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding that view's id, so the
    // exception names it. The lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.language_check;
      ImageView languageCheck = ViewBindings.findChildViewById(rootView, id);
      if (languageCheck == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout languageLayout = (LinearLayout) rootView;

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      return new TextRowLanguageBinding((LinearLayout) rootView, languageCheck, languageLayout,
          languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
