/*
 * Declares the typed binding for the text_row_trash_group layout, which shows an ItemEntity rather
 * than a template. It stores final references to the row's views, including textList and textTime,
 * along with the bound item. Its static inflate and bind factories pass the layout id to
 * ViewDataBinding so that it can build the concrete binding. setItem is abstract; the concrete
 * class stores the item and schedules the view update.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemEntity;

public abstract class TextRowTrashGroupBinding extends ViewDataBinding {

    // variables
    protected ItemEntity mItem;

    // views
    public final com.google.android.material.button.MaterialButton buttonFolderExpand;
    public final android.widget.FrameLayout checkboxContainer;
    public final android.widget.TextView groupId;
    public final android.widget.LinearLayout itemContentLayout;
    public final android.widget.TextView itemId;
    public final com.google.android.material.checkbox.MaterialCheckBox selectionCheckbox;
    public final android.widget.TextView text;
    public final android.widget.TextView textList;
    public final android.widget.TextView textTime;
    public final android.widget.TextView uncheckedCount;

    /**
     * Only stores views that the concrete binding has already located; _localFieldCount is the
     * number of observable fields the base class will track.
     */
    public TextRowTrashGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonFolderExpand
        , android.widget.FrameLayout checkboxContainer
        , android.widget.TextView groupId
        , android.widget.LinearLayout itemContentLayout
        , android.widget.TextView itemId
        , com.google.android.material.checkbox.MaterialCheckBox selectionCheckbox
        , android.widget.TextView text
        , android.widget.TextView textList
        , android.widget.TextView textTime
        , android.widget.TextView uncheckedCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFolderExpand = buttonFolderExpand;
        this.checkboxContainer = checkboxContainer;
        this.groupId = groupId;
        this.itemContentLayout = itemContentLayout;
        this.itemId = itemId;
        this.selectionCheckbox = selectionCheckbox;
        this.text = text;
        this.textList = textList;
        this.textTime = textTime;
        this.uncheckedCount = uncheckedCount;
    }
    public abstract void setItem(ItemEntity Item);
    /**
     * Returns the item from the last setItem call, or null before one.
     */
    public ItemEntity getItem() {
        return mItem;
    }

    /**
     * Passes a null binding component; with attachToRoot true the row is added to root, otherwise
     * root only provides layout parameters.
     */
    public static TextRowTrashGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static TextRowTrashGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TextRowTrashGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_trash_group, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static TextRowTrashGroupBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return (TextRowTrashGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_trash_group, null, false, bindingComponent);
    }
    /**
     * Resolves to the two-argument overload with a null binding component, so the row is not
     * attached anywhere.
     */
    public static TextRowTrashGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Wraps an already inflated view; the layout id tells the base class which binding to create
     * for it.
     */
    public static TextRowTrashGroupBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static TextRowTrashGroupBinding bind(View view, Object bindingComponent) {
        return (TextRowTrashGroupBinding)bind(bindingComponent, view, R.layout.text_row_trash_group);
    }
}
