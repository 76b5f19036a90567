/*
 * Binds the trash bin screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_trash_bin, adds it to a parent if asked, and hands the root to bind. bind
 * looks up six required children by id and packs them, with the root, into a holder of final
 * fields. If a child is missing, bind throws a NullPointerException naming the first one it could
 * not find, so callers get either a holder with every field set or no object.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.toolbars.BottomTemplatesToolbar;
import com.misarel.shoppinglist.ui.toolbars.TopTrashToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentTrashBinBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the return type to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final BottomTemplatesToolbar bottomToolbar;
    public final LinearLayout hintNoItems;
    public final TextView hintNoItemsText;
    public final LinearLayout listLayout;
    public final RecyclerView recyclerView;
    public final TopTrashToolbar topToolbar;

    private FragmentTrashBinBinding(CoordinatorLayout rootView, BottomTemplatesToolbar bottomToolbar,
            LinearLayout hintNoItems, TextView hintNoItemsText, LinearLayout listLayout,
            RecyclerView recyclerView, TopTrashToolbar topToolbar) {
        this.rootView = rootView;
        this.bottomToolbar = bottomToolbar;
        this.hintNoItems = hintNoItems;
        this.hintNoItemsText = hintNoItemsText;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.topToolbar = topToolbar;
    }

    public static FragmentTrashBinBinding bind(View view) {
        // id is reassigned before each lookup, so when a step finds nothing the exception below
        // names that view; a missing recycler view, for example, leaves id at R.id.recycler_view.
        int id = R.id.bottom_toolbar;
        BottomTemplatesToolbar bottomToolbar = ViewBindings.findChildViewById(view, R.id.bottom_toolbar);
        if (bottomToolbar != null) {
            id = R.id.hint_no_items;
            LinearLayout hintNoItems = ViewBindings.findChildViewById(view, R.id.hint_no_items);
            if (hintNoItems != null) {
                id = R.id.hint_no_items_text;
                TextView hintNoItemsText = ViewBindings.findChildViewById(view, R.id.hint_no_items_text);
                if (hintNoItemsText != null) {
                    id = R.id.list_layout;
                    LinearLayout listLayout = ViewBindings.findChildViewById(view, R.id.list_layout);
                    if (listLayout != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.top_toolbar;
                            TopTrashToolbar topToolbar = ViewBindings.findChildViewById(view, R.id.top_toolbar);
                            if (topToolbar != null) {
                                // The cast requires the layout's root to be a CoordinatorLayout;
                                // any other root type throws ClassCastException here rather than
                                // the missing-view error.
                                return new FragmentTrashBinBinding(
                                        (CoordinatorLayout) view, bottomToolbar, hintNoItems,
                                        hintNoItemsText, listLayout, recyclerView, topToolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a nested null check fails; getResourceName expands the int id into its
        // full resource name, so the message points at a layout id instead of a bare number.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no layout params from a
     * container.
     */
    public static FragmentTrashBinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTrashBinBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing false makes inflate return the layout's own root, which bind needs, while a
        // non-null parent still supplies layout params suited to it.
        View root = inflater.inflate(R.layout.fragment_trash_bin, parent, false);
        if (attachToRoot) {
            // Because the root is added here by hand, attachToRoot true requires a non-null
            // parent; the one-argument inflate passes null but also false, so it skips this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
