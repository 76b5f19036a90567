/*
 * Declares the typed binding for the text_row_template_group layout. It holds final references to
 * the row's views, the bound TemplateEntity, and static factories that inflate or bind that
 * layout. Each factory passes the layout id to ViewDataBinding, which builds the concrete binding.
 * Callers then get the view fields already filled and call setItem to show an entity. setItem is
 * abstract; the concrete binding stores the item and schedules the view update.
 */
package com.misarel.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.TemplateEntity;

public abstract class TextRowTemplateGroupBinding extends ViewDataBinding {

    // variables
    protected TemplateEntity mItem;

    // views
    public final com.google.android.material.button.MaterialButton buttonAddItemToFolder;
    public final com.google.android.material.button.MaterialButton buttonFolderExpand;
    public final android.widget.FrameLayout checkboxContainer;
    public final android.widget.ImageButton dragHandle;
    public final android.widget.TextView groupId;
    public final android.widget.LinearLayout itemContentLayout;
    public final android.widget.TextView itemId;
    public final com.google.android.material.checkbox.MaterialCheckBox selectionCheckbox;
    public final android.widget.TextView text;
    public final android.widget.TextView uncheckedCount;

    /**
     * Receives the views that the concrete binding has already found and only stores them;
     * _localFieldCount tells the base class how many observable fields to watch.
     */
    public TextRowTemplateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonAddItemToFolder
        , com.google.android.material.button.MaterialButton buttonFolderExpand
        , android.widget.FrameLayout checkboxContainer
        , android.widget.ImageButton dragHandle
        , android.widget.TextView groupId
        , android.widget.LinearLayout itemContentLayout
        , android.widget.TextView itemId
        , com.google.android.material.checkbox.MaterialCheckBox selectionCheckbox
        , android.widget.TextView text
        , android.widget.TextView uncheckedCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddItemToFolder = buttonAddItemToFolder;
        this.buttonFolderExpand = buttonFolderExpand;
        this.checkboxContainer = checkboxContainer;
        this.dragHandle = dragHandle;
        this.groupId = groupId;
        this.itemContentLayout = itemContentLayout;
        this.itemId = itemId;
        this.selectionCheckbox = selectionCheckbox;
        this.text = text;
        this.uncheckedCount = uncheckedCount;
    }
    public abstract void setItem(TemplateEntity Item);
    /**
     * Returns the last item passed to setItem, or null before any call.
     */
    public TemplateEntity getItem() {
        return mItem;
    }

    /**
     * Uses no binding component; when attachToRoot is true the new row is added to root, otherwise
     * root only supplies layout parameters.
     */
    public static TextRowTemplateGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static TextRowTemplateGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TextRowTemplateGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_template_group, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static TextRowTemplateGroupBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the returned root view gets no layout parameters from a
        // container.
        return (TextRowTemplateGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_row_template_group, null, false, bindingComponent);
    }
    /**
     * Resolves to the two-argument overload with a null binding component, so the row is not
     * attached to any parent.
     */
    public static TextRowTemplateGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Wraps a view already inflated from text_row_template_group; the layout id tells the base
     * class which binding to build for the view.
     */
    public static TextRowTemplateGroupBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static TextRowTemplateGroupBinding bind(View view, Object bindingComponent) {
        return (TextRowTemplateGroupBinding)bind(bindingComponent, view, R.layout.text_row_template_group);
    }
}
