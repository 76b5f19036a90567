/*
 * Binds the input_sub_layout_price_view layout, exposing a price image, a price TextView and a
 * title TextView under a LinearLayout root. inflate creates the views and hands the root to bind,
 * which also works on an existing root. bind resolves each child in order, stops at the first one
 * that is missing, and builds the binding only when all three are found. priceViewLayout is the
 * root, not a child, so it is the same object as getRoot().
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

import androidx.viewbinding.ViewBindings;

public final class InputSubLayoutPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrice;

  @NonNull
  public final LinearLayout priceViewLayout;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceTitle;

  private InputSubLayoutPriceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePrice, @NonNull LinearLayout priceViewLayout,
      @NonNull TextView textPrice, @NonNull TextView textPriceTitle) {
    this.rootView = rootView;
    this.imagePrice = imagePrice;
    this.priceViewLayout = priceViewLayout;
    this.textPrice = textPrice;
    this.textPriceTitle = textPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubLayoutPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubLayoutPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.input_sub_layout_price_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubLayoutPriceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // image_price is checked first, so it is the one reported when it and text_price are both
      // absent.
      id = R.id.image_price;
      ImageView imagePrice = ViewBindings.findChildViewById(rootView, id);
      if (imagePrice == null) {
        break missingId;
      }

      // The root takes this role, so it needs no lookup; the cast requires a LinearLayout root.
      LinearLayout priceViewLayout = (LinearLayout) rootView;

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_title;
      TextView textPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPriceTitle == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and as priceViewLayout.
      return new InputSubLayoutPriceViewBinding((LinearLayout) rootView, imagePrice, priceViewLayout,
          textPrice, textPriceTitle);
    }
    // For example "com.misarel.shoppinglist:id/text_price" when text_price is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
