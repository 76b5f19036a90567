/*
 * Implements the text_row_barcode binding. At construction it maps the row's views into an array;
 * it then tracks pending changes in a bit mask, and executeBindings copies the item's barcode and
 * product name into the two text views. setItem and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears the mask under the object lock, then updates both texts when
 * either bit is set.
 */
package com.misarel.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ProductBarcodeEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowBarcodeBindingImpl extends TextRowBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Puts item_barcode_sign at slot 3 of the bindings array; the two text views fill slots 1
        // and 2 without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_barcode_sign, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public TextRowBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, with the root at slot 0, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextRowBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBarcode.setTag(null);
        this.textProductName.setTag(null);
        setRootTag(root);
        // Marks all state dirty, so the first executeBindings sets both texts even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, which drops any pending 0x1; this is harmless
                // because executeBindings tests both bits with the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the state
        // unchanged.
        if (1 == variableId) {
            setItem((ProductBarcodeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ProductBarcodeEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // For example, flags 0 become 0x1; executeBindings then computes 0x1 & 0x3 = 1, which
            // is non-zero, so it rereads both item fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and this never requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is swapped under the lock, so changes arriving during the updates below set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        String itemProductName = null;
        ProductBarcodeEntity item = mItem;
        String itemBarcode = null;

        if (((dirtyFlags & 0x3L) != 0)) {



                // With a null item, both strings stay null, and null is passed to both setText
                // calls.
                if (item != null) {
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.barcode
                    itemBarcode = item.getBarcode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textBarcode, itemBarcode);
            TextViewBindingAdapter.setText(this.textProductName, itemProductName);
        }
    }
    /**
     * The field starts at all ones, but the constructor's invalidateAll runs after this
     * initializer and resets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
