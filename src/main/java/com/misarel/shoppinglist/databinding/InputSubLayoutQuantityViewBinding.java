/*
 * Binds the input_sub_layout_quantity_view layout, giving typed access to a quantity TextView and
 * its title under a LinearLayout root. inflate creates the views and hands the root to bind, which
 * can also wrap a root from elsewhere. bind resolves both children in order and builds the binding
 * only when both are found. The field priceViewLayout is the root itself, the same object
 * getRoot() returns.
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

public final class InputSubLayoutQuantityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout priceViewLayout;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textQuantityTitle;

  private InputSubLayoutQuantityViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout priceViewLayout, @NonNull TextView textQuantity,
      @NonNull TextView textQuantityTitle) {
    this.rootView = rootView;
    this.priceViewLayout = priceViewLayout;
    this.textQuantity = textQuantity;
    this.textQuantityTitle = textQuantityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutQuantityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutQuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's own root, not parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.input_sub_layout_quantity_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutQuantityViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root cast comes before id has any value; this compiles because no break can run before
      // id is first assigned, and the cast needs a LinearLayout root.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      id = R.id.text_quantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.text_quantity_title;
      TextView textQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuantityTitle == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both rootView and priceViewLayout.
      return new InputSubLayoutQuantityViewBinding((LinearLayout) rootView, priceViewLayout,
          textQuantity, textQuantityTitle);
    }
    // For example "com.misarel.shoppinglist:id/text_quantity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
