/*
 * Binds the barcode input panel, a LinearLayout root with six required children: close and delete
 * buttons, a dictionary content frame, an inner container, a BarcodeNameView for the item name and
 * a title text. inflate builds the tree from R.layout.input_layout_barcode and hands the root to
 * bind. bind checks the children in a fixed order. It returns a holder with every field set, or
 * throws a NullPointerException naming the first missing id.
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
import com.misarel.shoppinglist.ui.input.BarcodeNameView;

import androidx.viewbinding.ViewBindings;

public final class InputLayoutBarcodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton buttonClose;
    public final MaterialButton buttonDeleteItem;
    public final FrameLayout contentFrameDictionaryItem;
    public final LinearLayout inputLayoutInner;
    public final BarcodeNameView itemName;
    public final TextView layoutTitle;

    private InputLayoutBarcodeBinding(LinearLayout rootView, MaterialButton buttonClose,
            MaterialButton buttonDeleteItem, FrameLayout contentFrameDictionaryItem,
            LinearLayout inputLayoutInner, BarcodeNameView itemName, TextView layoutTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonDeleteItem = buttonDeleteItem;
        this.contentFrameDictionaryItem = contentFrameDictionaryItem;
        this.inputLayoutInner = inputLayoutInner;
        this.itemName = itemName;
        this.layoutTitle = layoutTitle;
    }

    public static InputLayoutBarcodeBinding bind(View view) {
        // id is reassigned before each lookup; checking stops at the first gap, so if both the
        // delete button and the title were absent the message names only button_delete_item.
        int id = R.id.button_close;
        MaterialButton buttonClose = ViewBindings.findChildViewById(view, R.id.button_close);
        if (buttonClose != null) {
            id = R.id.button_delete_item;
            MaterialButton buttonDeleteItem = ViewBindings.findChildViewById(view, R.id.button_delete_item);
            if (buttonDeleteItem != null) {
                id = R.id.content_frame_dictionary_item;
                FrameLayout contentFrameDictionaryItem = ViewBindings.findChildViewById(view, R.id.content_frame_dictionary_item);
                if (contentFrameDictionaryItem != null) {
                    id = R.id.input_layout_inner;
                    LinearLayout inputLayoutInner = ViewBindings.findChildViewById(view, R.id.input_layout_inner);
                    if (inputLayoutInner != null) {
                        id = R.id.item_name;
                        // The lookup is generic and its type comes from the variable, so a view
                        // with this id but another class raises ClassCastException rather than the
                        // missing-view error.
                        BarcodeNameView itemName = ViewBindings.findChildViewById(view, R.id.item_name);
                        if (itemName != null) {
                            id = R.id.layout_title;
                            TextView layoutTitle = ViewBindings.findChildViewById(view, R.id.layout_title);
                            if (layoutTitle != null) {
                                // The root must be a LinearLayout for this cast to succeed; it is
                                // only checked after all six children were found.
                                return new InputLayoutBarcodeBinding((LinearLayout) view, buttonClose,
                                        buttonDeleteItem, contentFrameDictionaryItem, inputLayoutInner,
                                        itemName, layoutTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the failed id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    public static InputLayoutBarcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputLayoutBarcodeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with false returns the layout's own root, which bind requires; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.input_layout_barcode, parent, false);
        // The root is added by hand, so attachToRoot true needs a non-null parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
