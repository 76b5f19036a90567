/*
 * Holds direct references to the three child views of a category row (a colour view, a filler view
 * and the list name text) and creates them from the text_row_category_item layout. inflate always
 * inflates detached, optionally adds the root to the parent, then hands it to bind. bind looks up
 * each child by id in turn and throws on the first one that is absent.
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

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class TextRowCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View listColor;

  @NonNull
  public final View textFiller;

  @NonNull
  public final TextView textListName;

  private TextRowCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull View listColor,
      @NonNull View textFiller, @NonNull TextView textListName) {
    this.rootView = rootView;
    this.listColor = listColor;
    this.textFiller = textFiller;
    this.textListName = textListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards still lets the parent supply
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.text_row_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path; id always holds the id last
    // tried, so the message names exactly the missing view.
    missingId: {
      id = R.id.list_color;
      View listColor = ViewBindings.findChildViewById(rootView, R.id.list_color);
      if (listColor == null) {
        break missingId;
      }

      id = R.id.text_filler;
      View textFiller = ViewBindings.findChildViewById(rootView, R.id.text_filler);
      if (textFiller == null) {
        break missingId;
      }

      id = R.id.text_list_name;
      TextView textListName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_list_name);
      if (textListName == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new TextRowCategoryItemBinding((LinearLayout) rootView, listColor, textFiller,
          textListName);
    }
    // Resolves the numeric id to its resource name, such as package:id/text_filler, so the
    // exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
