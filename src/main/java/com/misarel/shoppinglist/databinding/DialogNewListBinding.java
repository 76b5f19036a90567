/*
 * Binds dialog_new_list, a LinearLayout root holding a MaterialButton buttonClose, a TextView
 * layoutTitle, an inner LinearLayout, a ColorPanel, a PriceView listBudget and a NameView
 * listName. The last three types come from the app's ui.input package. bind checks the six
 * children in alphabetical field order, then builds the holder. The views found under those three
 * ids must be instances of those app classes for the assignments in bind to succeed.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.ColorPanel;
import com.misarel.shoppinglist.ui.input.NameView;
import com.misarel.shoppinglist.ui.input.PriceView;

import androidx.viewbinding.ViewBindings;

public final class DialogNewListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonClose;

  public final ColorPanel colorPanel;

  /**
   * This field is exposed as a LinearLayout. It is a separate child found by id, not the root
   * returned by getRoot.
   */
  public final LinearLayout inputLayoutInner;

  public final TextView layoutTitle;

  public final PriceView listBudget;

  public final NameView listName;

  private DialogNewListBinding(LinearLayout rootView,
      MaterialButton buttonClose, ColorPanel colorPanel,
      LinearLayout inputLayoutInner, TextView layoutTitle,
      PriceView listBudget, NameView listName) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.colorPanel = colorPanel;
    this.inputLayoutInner = inputLayoutInner;
    this.layoutTitle = layoutTitle;
    this.listBudget = listBudget;
    this.listName = listName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogNewListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNewListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewListBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order is button_close, color_panel, input_layout_inner, layout_title,
      // list_budget, list_name. For example, a layout lacking both list_budget and list_name
      // throws naming list_budget.
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.color_panel;
      ColorPanel colorPanel = ViewBindings.findChildViewById(rootView, id);
      if (colorPanel == null) {
        break missingId;
      }

      id = R.id.input_layout_inner;
      LinearLayout inputLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInner == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_budget;
      // findChildViewById casts to the declared PriceView type. A different view class under this
      // id fails with ClassCastException rather than the missing-view message.
      PriceView listBudget = ViewBindings.findChildViewById(rootView, id);
      if (listBudget == null) {
        break missingId;
      }

      id = R.id.list_name;
      NameView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new DialogNewListBinding((LinearLayout) rootView, buttonClose, colorPanel,
          inputLayoutInner, layoutTitle, listBudget, listName);
    }
    // This line is reached only through a break, with id left at the lookup that failed.
    // getResourceName yields a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
