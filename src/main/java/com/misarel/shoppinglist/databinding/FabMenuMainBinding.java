package com.misarel.shoppinglist.databinding;

import C6.ViewBindings;

import S0.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabMenuMainBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FloatingActionButton fabAction1;
    public final FloatingActionButton fabAction2;
    public final ExtendedFloatingActionButton fabMain;
    public final LinearLayout fabMenu;

    private FabMenuMainBinding(CoordinatorLayout rootView, FloatingActionButton fabAction1, FloatingActionButton fabAction2, ExtendedFloatingActionButton fabMain, LinearLayout fabMenu) {
        this.rootView = rootView;
        this.fabAction1 = fabAction1;
        this.fabAction2 = fabAction2;
        this.fabMain = fabMain;
        this.fabMenu = fabMenu;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FabMenuMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflating against parent without attaching lets parent supply layout params; attaching
     * happens below. parent must be non-null when attachToParent is true.
     */
    public static FabMenuMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558478, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FabMenuMainBinding bind(View rootView) {
        // id always holds the ID of the view being sought, so the error names the first missing
        // child in the order fabAction1, fabAction2, fabMain, fabMenu.
        int id = 2131362078;
        FloatingActionButton fabAction1 = (FloatingActionButton)ViewBindings.findChildViewById(rootView, 2131362078);
        if (fabAction1 != null) {
            id = 2131362079;
            FloatingActionButton fabAction2 = (FloatingActionButton)ViewBindings.findChildViewById(rootView, 2131362079);
            if (fabAction2 != null) {
                id = 2131362081;
                ExtendedFloatingActionButton fabMain = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(rootView, 2131362081);
                if (fabMain != null) {
                    id = 2131362082;
                    LinearLayout fabMenu = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362082);
                    if (fabMenu != null) {
                        // The root is cast only after all four children are found, so a missing
                        // child is reported before a wrong root type.
                        CoordinatorLayout root = (CoordinatorLayout)rootView;
                        return new FabMenuMainBinding(root, fabAction1, fabAction2, fabMain, fabMenu);
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
