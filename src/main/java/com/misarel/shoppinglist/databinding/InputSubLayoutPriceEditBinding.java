/*
 * Binds the input_sub_layout_price_edit layout: a ResettingEditText for the price, a price image
 * and a title text, under a LinearLayout root. inflate builds the tree and passes its root to
 * bind, and bind also accepts a root from elsewhere. bind looks up the three children in order and
 * calls the private constructor only when all of them exist. priceViewLayout is the root itself,
 * the same object getRoot() returns.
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
import com.misarel.shoppinglist.ui.input.ResettingEditText;

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutPriceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResettingEditText editPrice;

  @NonNull
  public final ImageView imagePrice;

  @NonNull
  public final LinearLayout priceViewLayout;

  @NonNull
  public final TextView textPriceTitle;

  private InputSubLayoutPriceEditBinding(@NonNull LinearLayout rootView,
      @NonNull ResettingEditText editPrice, @NonNull ImageView imagePrice,
      @NonNull LinearLayout priceViewLayout, @NonNull TextView textPriceTitle) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.imagePrice = imagePrice;
    this.priceViewLayout = priceViewLayout;
    this.textPriceTitle = textPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutPriceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is used, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutPriceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result as this layout's root; with true it would return parent,
    // and bind would get the wrong view.
    View root = inflater.inflate(R.layout.input_sub_layout_price_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutPriceEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The found view is assigned as a ResettingEditText, so a view with this id of another type
      // fails with ClassCastException, not the missing-view exception.
      id = R.id.edit_price;
      ResettingEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.image_price;
      ImageView imagePrice = ViewBindings.findChildViewById(rootView, id);
      if (imagePrice == null) {
        break missingId;
      }

      // The root fills this field directly, with no lookup or null check; the cast needs a
      // LinearLayout root.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      id = R.id.text_price_title;
      TextView textPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPriceTitle == null) {
        break missingId;
      }

      // rootView and priceViewLayout receive the same LinearLayout.
      return new InputSubLayoutPriceEditBinding((LinearLayout) rootView, editPrice, imagePrice,
          priceViewLayout, textPriceTitle);
    }
    // With only image_price absent, the message is "Missing required view with ID:
    // com.misarel.shoppinglist:id/image_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
