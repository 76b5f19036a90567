/*
 * Binds the group input panel, a LinearLayout root with eight required children: close and delete
 * buttons, a ColorPanel, a dictionary group frame, an inner container, a NameView, a TagView and a
 * title. inflate builds the tree from R.layout.input_layout_group_component and passes the root to
 * bind. bind looks up each child in a fixed order inside a labeled block. It returns a fully
 * populated holder, or throws a NullPointerException naming the first missing id.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.ColorPanel;
import com.misarel.shoppinglist.ui.input.NameView;
import com.misarel.shoppinglist.ui.input.TagView;

import androidx.viewbinding.ViewBindings;

public final class InputLayoutGroupComponentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonClose;

  public final MaterialButton buttonDeleteItem;

  public final ColorPanel colorPanel;

  public final FrameLayout contentFrameDictionaryGroup;

  public final LinearLayout inputLayoutInner;

  public final NameView itemName;

  public final TagView itemTag;

  public final TextView layoutTitle;

  private InputLayoutGroupComponentBinding(LinearLayout rootView,
      MaterialButton buttonClose, MaterialButton buttonDeleteItem,
      ColorPanel colorPanel, FrameLayout contentFrameDictionaryGroup,
      LinearLayout inputLayoutInner, NameView itemName,
      TagView itemTag, TextView layoutTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDeleteItem = buttonDeleteItem;
    this.colorPanel = colorPanel;
    this.contentFrameDictionaryGroup = contentFrameDictionaryGroup;
    this.inputLayoutInner = inputLayoutInner;
    this.itemName = itemName;
    this.itemTag = itemTag;
    this.layoutTitle = layoutTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and has no container layout params.
   */
  public static InputLayoutGroupComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputLayoutGroupComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind; parent only contributes layout
    // params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.input_layout_group_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutGroupComponentBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break from any check jumps past the return to the throw below, with id naming the failed
    // lookup; a layout that has both buttons but lacks color_panel ends with id equal to
    // R.id.color_panel.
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
      // The result type comes from the variable, so a view under this id that is not a ColorPanel
      // raises ClassCastException instead of a break.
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

      id = R.id.item_tag;
      TagView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; it is checked only after every child lookup
      // succeeds.
      return new InputLayoutGroupComponentBinding((LinearLayout) rootView, buttonClose,
          buttonDeleteItem, colorPanel, contentFrameDictionaryGroup, inputLayoutInner, itemName,
          itemTag, layoutTitle);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
