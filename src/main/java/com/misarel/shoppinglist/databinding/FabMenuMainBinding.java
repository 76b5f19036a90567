/*
 * View binding for the floating action button menu. inflate builds the layout, and bind finds two
 * action buttons, the main extended button and the menu container under a CoordinatorLayout root.
 * Lookups run in a fixed order and stop at the first absent view, whose resource name goes into
 * the NullPointerException message.
 */
package com.misarel.shoppinglist.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.misarel.shoppinglist.R;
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
     * With attachToParent true the parent must be non-null, since the root is inflated unattached
     * and then added by addView.
     */
    public static FabMenuMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fab_menu_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FabMenuMainBinding bind(View rootView) {
        // Before each lookup, id is set to that view's resource, so a failure reports exactly the
        // view that was not found. For example, a layout without fab_main reports fab_main after
        // both action buttons were found.
        int id = R.id.fab_action1;
        FloatingActionButton fabAction1 = (FloatingActionButton)ViewBindings.findChildViewById(rootView, R.id.fab_action1);
        if (fabAction1 != null) {
            id = R.id.fab_action2;
            FloatingActionButton fabAction2 = (FloatingActionButton)ViewBindings.findChildViewById(rootView, R.id.fab_action2);
            if (fabAction2 != null) {
                id = R.id.fab_main;
                ExtendedFloatingActionButton fabMain = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(rootView, R.id.fab_main);
                if (fabMain != null) {
                    id = R.id.fab_menu;
                    LinearLayout fabMenu = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.fab_menu);
                    if (fabMenu != null) {
                        // The root is cast only after all four children are found, so a root that
                        // is not a CoordinatorLayout throws ClassCastException rather than the
                        // missing-view error.
                        CoordinatorLayout root = (CoordinatorLayout)rootView;
                        return new FabMenuMainBinding(root, fabAction1, fabAction2, fabMain, fabMenu);
                    }
                }
            }
        }

        // getResourceName turns the integer id into its package-qualified name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
