/*
 * Binds the input container layout, a FrameLayout root holding three required ViewStubs. inflate
 * builds the tree and calls bind, which casts the root and then looks up the three stubs in order.
 * It returns them in a holder where rootView and inputLayout are the same FrameLayout. A missing
 * stub raises a NullPointerException naming its id.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;

import androidx.viewbinding.ViewBindings;

public final class InputLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout inputLayout;
    public final ViewStub inputLayoutFolder;
    public final ViewStub inputLayoutItem;
    public final ViewStub inputLayoutVoice;

    private InputLayoutBinding(FrameLayout rootView, FrameLayout inputLayout,
            ViewStub inputLayoutFolder, ViewStub inputLayoutItem, ViewStub inputLayoutVoice) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputLayoutFolder = inputLayoutFolder;
        this.inputLayoutItem = inputLayoutItem;
        this.inputLayoutVoice = inputLayoutVoice;
    }

    public static InputLayoutBinding bind(View view) {
        // The root view itself is the input layout.
        FrameLayout inputLayout = (FrameLayout) view;
        // The cast above runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before any stub is checked.
        int id = R.id.input_layout_folder;
        ViewStub inputLayoutFolder = ViewBindings.findChildViewById(view, R.id.input_layout_folder);
        if (inputLayoutFolder != null) {
            id = R.id.input_layout_item;
            ViewStub inputLayoutItem = ViewBindings.findChildViewById(view, R.id.input_layout_item);
            if (inputLayoutItem != null) {
                id = R.id.input_layout_voice;
                ViewStub inputLayoutVoice = ViewBindings.findChildViewById(view, R.id.input_layout_voice);
                if (inputLayoutVoice != null) {
                    // The root is passed twice, so getRoot() and inputLayout return the same
                    // object.
                    return new InputLayoutBinding(inputLayout, inputLayout, inputLayoutFolder,
                            inputLayoutItem, inputLayoutVoice);
                }
            }
        }
        // id holds whichever stub lookup failed last, and getResourceName turns it into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    public static InputLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated without attaching so bind gets the layout's own root; attachToRoot true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.input_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
