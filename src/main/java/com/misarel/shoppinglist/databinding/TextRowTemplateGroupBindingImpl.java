/*
 * Fills a template group row from a TemplateEntity. It shows the text, id and group id as strings
 * and gives the folder button an expand or collapse icon from the item's expanded flag. Both
 * buttons get a color tint from the item. setItem and invalidateAll set bits in mDirtyFlags under
 * the object lock and request a rebind; executeBindings takes and clears the bits and writes all
 * views in one pass. Nothing inside the entity is observed, so a changed expanded flag appears
 * only after setItem or invalidateAll runs again.
 */
package com.misarel.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.internal.ViewTintBindings;

public class TextRowTemplateGroupBindingImpl extends TextRowTemplateGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 10 are views found only by ID; slots 0 to 5 are the views whose binding tags are
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_container, 6);
        sViewsWithIds.put(R.id.selection_checkbox, 7);
        sViewsWithIds.put(R.id.item_content_layout, 8);
        sViewsWithIds.put(R.id.unchecked_count, 9);
        sViewsWithIds.put(R.id.drag_handle, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flag tracking
    private long mDirtyFlags = -1L;

    public TextRowTemplateGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots cover the view indices from 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TextRowTemplateGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: the add button is slot 5, the expand
        // button slot 1, the text slot 2 and the drag handle slot 10.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.buttonAddItemToFolder.setTag(null);
        this.buttonFolderExpand.setTag(null);
        this.groupId.setTag(null);
        this.itemId.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Starts a first rebind right away so the row is filled before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 alone; any bit in 0x3 makes executeBindings rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((com.misarel.shoppinglist.db.TemplateEntity) variable);
        }
        else {
            // Returns false for any variable id other than 1, so the caller learns the layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.misarel.shoppinglist.db.TemplateEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item under the same lock that executeBindings uses to read and
            // clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags in one locked step; a setItem after this point leaves a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.misarel.shoppinglist.db.TemplateEntity item = mItem;
        long itemGroupId = 0;
        boolean itemExpanded = false;
        long itemId = 0;
        int itemColor = 0;
        java.lang.String itemText = null;
        // String.valueOf(item.groupId)
        java.lang.String itemGroupIdToString = null;
        // String.valueOf(item.id)
        java.lang.String itemIdToString = null;
        // item.expanded ? ic_folder_collapse : ic_folder_expand
        android.graphics.drawable.Drawable itemExpandedDrawable = null;

        // Every value below is recomputed whenever any bit in 0x3 is set, including the icon
        // drawable, which is fetched through AppCompatResources with the button's context each
        // time.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: expanded false, ids 0 and color 0, so both id
                // views show "0" and the button gets the expand icon.
                if (item != null) {
                    // read item.groupId
                    itemGroupId = item.getGroupId();
                    // read item.expanded
                    itemExpanded = item.getExpanded();
                    // read item.id
                    itemId = item.getId();
                    // read item.color
                    itemColor = item.getColor();
                    // read item.text
                    itemText = item.getText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read String.valueOf(item.groupId)
                itemGroupIdToString = java.lang.String.valueOf(itemGroupId);
                // read item.expanded ? ic_folder_collapse : ic_folder_expand
                itemExpandedDrawable = AppCompatResources.getDrawable(buttonFolderExpand.getContext(), ((itemExpanded) ? (R.drawable.ic_folder_collapse) : (R.drawable.ic_folder_expand)));
                // read String.valueOf(item.id)
                itemIdToString = java.lang.String.valueOf(itemId);
        }
        // Example: an item with expanded true and id 12 gets the collapse icon on
        // buttonFolderExpand and "12" in itemId; both buttons receive the same color through
        // ViewTintBindings.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewTintBindings.setButtonTint(this.buttonAddItemToFolder, itemColor);
            this.buttonFolderExpand.setIcon(itemExpandedDrawable);
            ViewTintBindings.setButtonTint(this.buttonFolderExpand, itemColor);
            TextViewBindingAdapter.setText(this.groupId, itemGroupIdToString);
            TextViewBindingAdapter.setText(this.itemId, itemIdToString);
            TextViewBindingAdapter.setText(this.text, itemText);
        }
    }
}
