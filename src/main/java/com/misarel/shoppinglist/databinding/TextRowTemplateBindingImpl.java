/*
 * Binds one TemplateEntity to a row layout. It shows the text, id and group id as strings and
 * tints an icon with the item's color. It also sets the visibility of the group icon, the barcode
 * sign and the two price views. setItem and invalidateAll set a bit in mDirtyFlags under the
 * object lock and ask the runtime for a rebind; executeBindings later takes and clears those bits,
 * reads the item once and writes every view. No observable fields are tracked, so changes inside
 * the entity show only after setItem or invalidateAll runs again.
 */
package com.misarel.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.internal.ViewTintBindings;

public class TextRowTemplateBindingImpl extends TextRowTemplateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array: slots 8 to 14 hold views found only by ID,
     * while slots 0 to 7 are the views whose binding tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_container, 8);
        sViewsWithIds.put(R.id.selection_checkbox, 9);
        sViewsWithIds.put(R.id.item_content_layout, 10);
        sViewsWithIds.put(R.id.item_price_layout, 11);
        sViewsWithIds.put(R.id.item_quantity_sign, 12);
        sViewsWithIds.put(R.id.item_quantity, 13);
        sViewsWithIds.put(R.id.drag_handle, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Has no public field; executeBindings tints it with the item's color and shows it only when
     * the group id is nonzero.
     */
    private final android.widget.ImageView mboundView1;
    // dirty flag tracking
    private long mDirtyFlags = -1L;

    public TextRowTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, one slot for each view index from 0 to 14;
        // mapBindings walks the inflated tree once and fills it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TextRowTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; the 0 is the local
        // field count, since no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to locate each bound view.
        this.groupId.setTag(null);
        this.itemBarcodeSign.setTag(null);
        this.itemId.setTag(null);
        this.itemPrice.setTag(null);
        this.itemPriceSignChecked.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.text.setTag(null);
        // Tags the root with this binding so the runtime can look the binding up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the views are filled even
        // before setItem runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, since executeBindings treats
                // any bit in 0x3 as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Already true right after construction, because mDirtyFlags starts at -1 and then
            // holds 0x2 until executeBindings clears it.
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
            // Any other id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.misarel.shoppinglist.db.TemplateEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records a new item; setting it under the lock means a concurrent
            // executeBindings either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed; the views themselves update
        // later, in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered and there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setItem during the bind sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.misarel.shoppinglist.db.TemplateEntity item = mItem;
        long itemGroupId = 0;
        boolean groupIdIsEmpty = false;
        boolean itemPriceIsEmpty = false;
        int groupIdIntR0Visibili = 0;
        int itemColor = 0;
        java.lang.String groupIdString = null;
        java.lang.String itemIdToString = null;
        long itemId = 0;
        int itemBarcodeIsEmptyVi = 0;
        int itemPriceIntR0Visibi = 0;
        double itemPrice = 0.0;
        java.lang.String itemBarcode = null;
        boolean itemPriceIsZero = false;
        java.lang.String itemText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: a null barcode hides the barcode
                // sign, group id 0 hides the icon and shows "0", price 0.0 hides both price views,
                // and the text is cleared.
                if (item != null) {
                    // read item.barcode
                    itemBarcode = item.getBarcode();
                    // read item.text
                    itemText = item.getText();
                    // read item.groupId
                    itemGroupId = item.getGroupId();
                    // read item.id
                    itemId = item.getId();
                    // read item.color
                    itemColor = item.getColor();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read TextUtils.isEmpty(item.barcode)
                groupIdIsEmpty = android.text.TextUtils.isEmpty(itemBarcode);
                // read String.valueOf(item.groupId)
                groupIdString = java.lang.String.valueOf(itemGroupId);
                // read item.groupId != 0
                itemPriceIsEmpty = (itemGroupId) != (0);
                // read String.valueOf(item.id)
                itemIdToString = java.lang.String.valueOf(itemId);
                // read item.price > 0
                itemPriceIsZero = (itemPrice) > (0.0);
            if((dirtyFlags & 0x3L) != 0) {
                if(groupIdIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPriceIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPriceIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read TextUtils.isEmpty(item.barcode) ? View.GONE : View.VISIBLE
                itemBarcodeIsEmptyVi = ((groupIdIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.groupId != 0 ? View.VISIBLE : View.GONE
                groupIdIntR0Visibili = ((itemPriceIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.price > 0 ? View.VISIBLE : View.GONE
                itemPriceIntR0Visibi = ((itemPriceIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: price 2.5 makes itemPriceIsZero true, so itemPrice and itemPriceSignChecked
        // both become VISIBLE; group id 7 shows "7" and makes the tinted icon visible; an empty
        // barcode hides itemBarcodeSign.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.groupId, groupIdString);
            this.itemBarcodeSign.setVisibility(itemBarcodeIsEmptyVi);
            TextViewBindingAdapter.setText(this.itemId, itemIdToString);
            // The price view only gets its visibility here; its text is not set in this method.
            this.itemPrice.setVisibility(itemPriceIntR0Visibi);
            this.itemPriceSignChecked.setVisibility(itemPriceIntR0Visibi);
            ViewTintBindings.setTint(this.mboundView1, itemColor);
            this.mboundView1.setVisibility(groupIdIntR0Visibili);
            TextViewBindingAdapter.setText(this.text, itemText);
        }
    }
}
