/*
 * Binds the input_layout_group_template layout to typed view references. inflate builds the view
 * tree from that resource and can attach it to a parent. It then hands the root to bind, which
 * finds seven child views by id and passes them, with the LinearLayout root, to the private
 * constructor. Callers reach the children through the public final fields, and getRoot returns the
 * top view to place in a hierarchy. If any of the seven ids is absent, bind throws instead of
 * returning a partly filled binding.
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
import com.misarel.shoppinglist.ui.input.ColorPanel;
import com.misarel.shoppinglist.ui.input.NameView;

public final class InputLayoutGroupTemplateBinding implements ViewBinding {
  /**
   * Top view of the bound layout. bind casts the view it receives to LinearLayout, so a layout
   * whose root element is another class fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final MaterialButton buttonClose;

  public final MaterialButton buttonDeleteItem;

  public final ColorPanel colorPanel;

  public final FrameLayout contentFrameDictionaryGroup;

  public final LinearLayout inputLayoutInner;

  public final NameView itemName;

  public final TextView layoutTitle;

  private InputLayoutGroupTemplateBinding(LinearLayout rootView,
      MaterialButton buttonClose, MaterialButton buttonDeleteItem,
      ColorPanel colorPanel, FrameLayout contentFrameDictionaryGroup,
      LinearLayout inputLayoutInner, NameView itemName,
      TextView layoutTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDeleteItem = buttonDeleteItem;
    this.colorPanel = colorPanel;
    this.contentFrameDictionaryGroup = contentFrameDictionaryGroup;
    this.inputLayoutInner = inputLayoutInner;
    this.itemName = itemName;
    this.layoutTitle = layoutTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InputLayoutGroupTemplateBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root element's layout parameters are not resolved against any
    // container and nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static InputLayoutGroupTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout root, and bind needs the root. The parent still supplies
    // layout parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.input_layout_group_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutGroupTemplateBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if button_close is found but button_delete_item is not, the message names
    // button_delete_item. Lookups run in the listed order, so when several views are missing only
    // the first is reported.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_delete_item;
      MaterialButton buttonDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteItem == null) {
        break missingId;
      }

      id = R.id.color_panel;
      ColorPanel colorPanel = ViewBindings.findChildViewById(rootView, id);
      if (colorPanel == null) {
        break missingId;
      }

      id = R.id.content_frame_dictionary_group;
      FrameLayout contentFrameDictionaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameDictionaryGroup == null) {
        break missingId;
      }

      id = R.id.input_layout_inner;
      LinearLayout inputLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInner == null) {
        break missingId;
      }

      id = R.id.item_name;
      NameView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      return new InputLayoutGroupTemplateBinding((LinearLayout) rootView, buttonClose,
          buttonDeleteItem, colorPanel, contentFrameDictionaryGroup, inputLayoutInner, itemName,
          layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
