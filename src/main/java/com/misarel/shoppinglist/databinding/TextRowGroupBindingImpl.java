/*
 * Fills one text_row_group row from an ItemEntity. setItem and invalidateAll raise bits 0x1 and
 * 0x2 in mDirtyFlags under the object lock and request a rebind. executeBindings then takes and
 * clears those bits, reads the item's fields and derives the row's state, then writes everything
 * to the views in one block. Derived choices are recorded as extra bits in a local copy of the
 * flags and never go back into mDirtyFlags. A checked item loses its tint, a collapsed folder's
 * icon depends on the checked state, and the image view is shown only for a high-priority item at
 * group id 0.
 */
package com.misarel.shoppinglist.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemEntity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.internal.ViewTintBindings;

public class TextRowGroupBindingImpl extends TextRowGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views have ids but no binding expression, so mapBindings places them by id in
        // slots 9 to 13. Slots 0 to 8 hold the root and the views the layout binds.
        sViewsWithIds.put(R.id.checkbox_container, 9);
        sViewsWithIds.put(R.id.selection_checkbox, 10);
        sViewsWithIds.put(R.id.item_content_layout, 11);
        sViewsWithIds.put(R.id.unchecked_count, 12);
        sViewsWithIds.put(R.id.layout_buttons, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;

    public TextRowGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, one per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TextRowGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[2]
            , (MaterialCheckBox) bindings[1]
            , (FrameLayout) bindings[9]
            , (ImageButton) bindings[8]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[13]
            , (MaterialCheckBox) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            );
        // mapBindings found the bound views by their tags. Clearing those tags frees them, which
        // lets the checkbox tag carry the item id later.
        this.buttonAddItemToFolder.setTag(null);
        this.buttonFolderExpand.setTag(null);
        this.checkbox.setTag(null);
        this.dragHandle.setTag(null);
        this.groupId.setTag(null);
        this.itemId.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so a row with no item still gets its defaults written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in. Every check for pending work uses the mask
                // 0x3, so bit 0x2 alone rewrites all views.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((ItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 to listeners before queuing the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setItem made during binding raise new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemEntity item = mItem;
        // Nonzero when the item changed (0x1) or a full refresh was requested (0x2); every view
        // write below depends on it.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int mboundView3Visibility = View.GONE;
        Drawable buttonFolderExpandIcon = null;
        boolean itemHighPriority;
        long itemIdValue;
        boolean itemChecked;
        java.lang.String itemGroupIdText;
        int dragHandleVisibility;
        java.lang.String itemText;
        boolean itemExpanded;
        long itemGroupId;
        java.lang.String itemIdText;
        boolean itemUnchecked;

        if (itemDirtyFlags != 0) {

                if (item != null) {
                    // read item fields
                    itemHighPriority = item.getHighPriority();
                    itemText = item.getText();
                    itemGroupId = item.getGroupId();
                    itemExpanded = item.getExpanded();
                    itemIdValue = item.getId();
                    itemChecked = item.getChecked();
                }
                else {
                    // A null item binds as id 0, group 0 and no text, with all booleans false, so
                    // it renders unchecked, collapsed and not high priority.
                    itemGroupId = 0;
                    itemIdValue = 0;
                    itemText = null;
                    itemHighPriority = false;
                    itemExpanded = false;
                    itemChecked = false;
                }
            if (itemDirtyFlags != 0) {
                // 0x800 records high priority for the top-level test below, and 0x400 records the
                // opposite.
                if(itemHighPriority) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x1000 marks a collapsed folder, which selects the collapsed icon further down.
                // 0x2000 marks an expanded one.
                if(itemExpanded) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemChecked ? 0x8L : 0x4L;
            }
            // Only a collapsed folder needs the checked state to pick its icon.
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= itemChecked ? 0x80L : 0x40L;
            }
            itemGroupIdText = java.lang.String.valueOf(itemGroupId);
            itemIdText = java.lang.String.valueOf(itemIdValue);
            itemUnchecked = !itemChecked;
            // A checked item keeps the handle's space but hides it, while an unchecked one drops
            // it from the layout.
            dragHandleVisibility = itemChecked ? View.INVISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x20 marks an unchecked item and is the only path by which the item's color is
                // read below. 0x10 marks a checked one.
                if(!itemChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            // Placeholders only: with no 0x3 bit set, the final block writes nothing to the views.
            itemGroupId = 0;
            itemIdValue = 0;
            itemText = null;
            itemIdText = null;
            itemGroupIdText = null;
            itemExpanded = false;
            itemUnchecked = false;
            dragHandleVisibility = 0;
            itemHighPriority = false;
            itemChecked = false;
        }
        // set when a high-priority item sits at the top level (group id 0)
        int topLevelHighPriority;
        // 0x800 is set only on the item path above, so this is 1 just for a high-priority item at
        // group id 0. The same item with group id 5 gets 0.
        if ((dirtyFlags & 0x800L) != 0 && itemGroupId == 0) {
            topLevelHighPriority = 1;
        }
        else {
            topLevelHighPriority = 0;
        }
        // Loaded only for a collapsed folder: ic_folder_checked when checked, ic_folder_expand
        // otherwise. It is null when the folder is expanded.
        Drawable collapsedFolderIcon = (dirtyFlags & 0x1000L) != 0
                ? AppCompatResources.getDrawable(this.buttonFolderExpand.getContext(),
                itemChecked ? R.drawable.ic_folder_checked : R.drawable.ic_folder_expand) : null;
        // The color is read only with the unchecked bit and a non-null item, so a null item tints
        // with 0.
        int itemColor = (dirtyFlags & 0x20L) != 0 && item != null ? item.getColor() : 0;
        long itemDirtyFlagsAfter = dirtyFlags & 0x3L;
        // Example: an unchecked, high-priority, collapsed item at group 0 with color 7 sets bits
        // 0x800, 0x1000, 0x4, 0x40 and 0x20. It shows ic_folder_expand, tints both buttons and the
        // image view with 7, and makes the image view VISIBLE. Checking that item switches to
        // ic_folder_checked, tint 0 and an INVISIBLE drag handle.
        if (itemDirtyFlagsAfter != 0) {
            // checked items lose their color
            if (!itemUnchecked) {
                itemColor = 0;
            }
            // Rechecks the item's own flag, so topLevelHighPriority never outlives a cleared
            // high-priority value.
            if (!itemHighPriority) {
                topLevelHighPriority = 0;
            }
            // An expanded folder always shows ic_folder_collapse; otherwise the icon chosen above
            // is used.
            buttonFolderExpandIcon = itemExpanded
                    ? AppCompatResources.getDrawable(this.buttonFolderExpand.getContext(), R.drawable.ic_folder_collapse)
                    : collapsedFolderIcon;
            if (itemDirtyFlagsAfter != 0) {
                // Records whether the image view is shown as 0x200 or 0x100, in the local flags
                // only.
                dirtyFlags |= topLevelHighPriority != 0 ? 0x200L : 0x100L;
            }
            // Otherwise the visibility stays at its initial GONE.
            if (topLevelHighPriority != 0) {
                mboundView3Visibility = View.VISIBLE;
            }
        }
        else {
            // Not applied, because the write block below also requires a 0x3 bit.
            itemColor = 0;
            mboundView3Visibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewTintBindings.setButtonTint(this.buttonAddItemToFolder, itemColor);
            this.buttonFolderExpand.setIcon(buttonFolderExpandIcon);
            ViewTintBindings.setButtonTint(this.buttonFolderExpand, itemColor);
            // The item id goes on the checkbox as a Long tag, so the view itself identifies its
            // item.
            this.checkbox.setTag(Long.valueOf(itemIdValue));
            this.dragHandle.setVisibility(dragHandleVisibility);
            TextViewBindingAdapter.setText(this.groupId, itemGroupIdText);
            TextViewBindingAdapter.setText(this.itemId, itemIdText);
            // The same color tints both buttons and this image view, so a checked item tints all
            // three with 0.
            ViewTintBindings.setTint(this.mboundView3, itemColor);
            this.mboundView3.setVisibility(mboundView3Visibility);
            TextViewBindingAdapter.setText(this.text, itemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
