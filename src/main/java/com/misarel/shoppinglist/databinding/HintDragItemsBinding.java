/*
 * Binds the drag-items hint layout, whose LinearLayout root holds a close button and a text view.
 * inflate creates the tree and passes its root to bind, which finds the two children by id and
 * stores the root twice, as rootView and as hintLayout, so both fields refer to the same view.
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

import androidx.viewbinding.ViewBindings;

public final class HintDragItemsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton buttonClose;
    public final LinearLayout hintLayout;
    public final TextView hintText;

    private HintDragItemsBinding(LinearLayout rootView, MaterialButton buttonClose,
            LinearLayout hintLayout, TextView hintText) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.hintLayout = hintLayout;
        this.hintText = hintText;
    }

    public static HintDragItemsBinding bind(View view) {
        int id = R.id.button_close;
        // findChildViewById searches only the views beneath the one it is given, which is why the
        // hint layout is taken below by casting the root rather than by a lookup.
        MaterialButton buttonClose = ViewBindings.findChildViewById(view, R.id.button_close);
        if (buttonClose != null) {
            // The root view itself is the hint layout.
            LinearLayout hintLayout = (LinearLayout) view;
            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(view, R.id.hint_text);
            if (hintText != null) {
                return new HintDragItemsBinding(hintLayout, buttonClose, hintLayout, hintText);
            }
        }
        // Reached with id still at R.id.button_close when the button is missing, or at
        // R.id.hint_text when only the text is missing.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    public static HintDragItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HintDragItemsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing false makes inflate return the root itself, which bind needs; attachToRoot true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.hint_drag_items, parent, false);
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
