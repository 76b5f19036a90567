/*
 * Fills a trash group row from an ItemEntity. It shows the text, id and group id as strings, gives
 * the folder button an icon that follows the expanded flag and tints it with the item's color, and
 * feeds a time view the item's deletedTime. setItem and invalidateAll set bits in mDirtyFlags
 * under the object lock and request a rebind; executeBindings then takes and clears the bits and
 * writes every bound view at once. textList and uncheckedCount are only looked up by ID and get no
 * values here.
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

public class TextRowTrashGroupBindingImpl extends TextRowTrashGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 10 are views found only by ID; slots 0 to 5 hold the views whose binding tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_container, 6);
        sViewsWithIds.put(R.id.selection_checkbox, 7);
        sViewsWithIds.put(R.id.item_content_layout, 8);
        sViewsWithIds.put(R.id.text_list, 9);
        sViewsWithIds.put(R.id.unchecked_count, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flag tracking
    private long mDirtyFlags = -1L;

    public TextRowTrashGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, one for each view index from 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TextRowTrashGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor: slot 1 is the expand button, slot 2
        // textTime, slot 3 text and slot 9 textList.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.buttonFolderExpand.setTag(null);
        this.groupId.setTag(null);
        this.itemId.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // Schedules the first rebind so the row is filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is needed; executeBindings rewrites every view for any bit in 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since the flags start at -1 and
            // then hold 0x2.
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
            // The cast throws ClassCastException if variable 1 gets an object that is not an
            // ItemEntity; null passes through.
            setItem((com.misarel.shoppinglist.db.ItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.misarel.shoppinglist.db.ItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the new item under the lock that executeBindings also takes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setItem during binding schedules
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.misarel.shoppinglist.db.ItemEntity item = mItem;
        // item != null ? item.deletedTime : 0L
        long itemDeletedTime = 0L;
        // item != null ? item.text : null
        java.lang.String itemText = null;
        long itemGroupId = 0;
        boolean itemExpanded = false;
        long itemId = 0;
        // item != null ? item.color : 0
        int itemColor = 0;
        // String.valueOf(item.groupId)
        java.lang.String itemGroupIdToString = null;
        // String.valueOf(item.id)
        java.lang.String itemIdToString = null;
        // item.expanded ? ic_folder_collapse : ic_folder_expand
        android.graphics.drawable.Drawable itemExpandedDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item every value stays at its default: deletedTime 0, expanded false
                // and so the expand icon, both ids shown as "0", color 0 and no text.
                if (item != null) {
                    // read item.deletedTime
                    itemDeletedTime = item.getDeletedTime();
                    // read item.text
                    itemText = item.getText();
                    // read item.groupId
                    itemGroupId = item.getGroupId();
                    // read item.expanded
                    itemExpanded = item.getExpanded();
                    // read item.id
                    itemId = item.getId();
                    // read item.color
                    itemColor = item.getColor();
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
        // Example: deletedTime 1000 and expanded false give the expand icon on buttonFolderExpand
        // and pass 1000 to ViewTintBindings.setTime for textTime; id 5 shows "5" in itemId.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonFolderExpand.setIcon(itemExpandedDrawable);
            ViewTintBindings.setButtonTint(this.buttonFolderExpand, itemColor);
            TextViewBindingAdapter.setText(this.groupId, itemGroupIdToString);
            TextViewBindingAdapter.setText(this.itemId, itemIdToString);
            TextViewBindingAdapter.setText(this.text, itemText);
            ViewTintBindings.setTime(this.textTime, itemDeletedTime);
        }
    }
}
