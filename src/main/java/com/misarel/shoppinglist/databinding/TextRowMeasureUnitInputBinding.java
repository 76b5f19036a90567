/*
 * Gives typed access to the measure-unit input row, whose root is a LinearLayout that holds a
 * single TextView. inflate creates the layout and passes its root to bind, which looks up the
 * text_unit_name child and either returns a holder or throws with the name of the missing id.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TextRowMeasureUnitInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textUnitName;

  private TextRowMeasureUnitInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textUnitName) {
    this.rootView = rootView;
    this.textUnitName = textUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowMeasureUnitInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowMeasureUnitInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false and adds the root by hand afterwards, so bind
    // always receives the row's own root and not the parent.
    View root = inflater.inflate(R.layout.text_row_measure_unit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowMeasureUnitInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_unit_name;
      TextView textUnitName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUnitName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new TextRowMeasureUnitInputBinding((LinearLayout) rootView, textUnitName);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
