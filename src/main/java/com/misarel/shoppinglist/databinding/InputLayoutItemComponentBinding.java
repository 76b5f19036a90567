/*
 * Binds the input_layout_item_component layout. inflate creates the view tree and passes its root
 * to bind. bind finds eleven child views by id: three buttons, a content frame, the inner
 * LinearLayout, a barcode name view, two price views, a quantity view, a tag view and a title. It
 * passes them with the root to the private constructor, the only place a binding is built. Each
 * child is then exposed as a public final field, and getRoot returns the LinearLayout root.
 * Because bind throws on the first absent id, a returned binding never holds a null child.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import com.misarel.shoppinglist.ui.input.PriceView;
import com.misarel.shoppinglist.ui.input.QuantityView;
import com.misarel.shoppinglist.ui.input.TagView;

public final class InputLayoutItemComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to LinearLayout in bind, so the layout's root element must be
   * a LinearLayout or a subclass.
   */
  private final LinearLayout rootView;

  public final MaterialButton buttonClose;

  public final MaterialButton buttonCreateTemplate;

  public final MaterialButton buttonDeleteItem;

  public final FrameLayout contentFrameDictionaryItem;

  public final LinearLayout inputLayoutInner;

  public final BarcodeNameView itemName;

  /**
   * Same PriceView type as itemTotalPrice. The two are told apart only by the id bind uses,
   * item_price here and item_total_price for the other.
   */
  public final PriceView itemPrice;

  public final QuantityView itemQuantity;

  public final TagView itemTag;

  public final PriceView itemTotalPrice;

  public final TextView layoutTitle;

  private InputLayoutItemComponentBinding(LinearLayout rootView,
      MaterialButton buttonClose, MaterialButton buttonCreateTemplate,
      MaterialButton buttonDeleteItem, FrameLayout contentFrameDictionaryItem,
      LinearLayout inputLayoutInner, BarcodeNameView itemName,
      PriceView itemPrice, QuantityView itemQuantity, TagView itemTag,
      PriceView itemTotalPrice, TextView layoutTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCreateTemplate = buttonCreateTemplate;
    this.buttonDeleteItem = buttonDeleteItem;
    this.contentFrameDictionaryItem = contentFrameDictionaryItem;
    this.inputLayoutInner = inputLayoutInner;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.itemTag = itemTag;
    this.itemTotalPrice = itemTotalPrice;
    this.layoutTitle = layoutTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InputLayoutItemComponentBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller places getRoot() in a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  public static InputLayoutItemComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which is what bind expects. Attaching is done by hand below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.input_layout_item_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutItemComponentBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first stores its id, so the value left after a break identifies the missing
    // view. For example, if every view up to item_quantity is found but item_tag is absent, id
    // equals R.id.item_tag and the thrown message ends with id/item_tag. Reordering these steps
    // changes which missing view is named when more than one is absent.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_create_template;
      MaterialButton buttonCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateTemplate == null) {
        break missingId;
      }

      id = R.id.button_delete_item;
      MaterialButton buttonDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteItem == null) {
        break missingId;
      }

      id = R.id.content_frame_dictionary_item;
      FrameLayout contentFrameDictionaryItem = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameDictionaryItem == null) {
        break missingId;
      }

      id = R.id.input_layout_inner;
      LinearLayout inputLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInner == null) {
        break missingId;
      }

      id = R.id.item_name;
      BarcodeNameView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      PriceView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_quantity;
      QuantityView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TagView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_total_price;
      PriceView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed. A missing child is therefore reported
      // before a wrong root type would raise a ClassCastException.
      return new InputLayoutItemComponentBinding((LinearLayout) rootView, buttonClose,
          buttonCreateTemplate, buttonDeleteItem, contentFrameDictionaryItem, inputLayoutInner,
          itemName, itemPrice, itemQuantity, itemTag, itemTotalPrice, layoutTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry string, so the message
    // carries a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
