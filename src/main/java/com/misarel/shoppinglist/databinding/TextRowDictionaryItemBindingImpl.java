/*
 * Binds one TemplateEntity to the dictionary row by writing its text into textDictionaryItem.
 * setItem and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and applies the text when bit 0x1 (item) or
 * 0x2 (full refresh) is set. A null entry yields null text.
 */
package com.misarel.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.TemplateEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowDictionaryItemBindingImpl extends TextRowDictionaryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete button has an id and no binding expression, so mapBindings places it by
        // id in slot 2. Slots 0 and 1 hold the root and the text view.
        sViewsWithIds.put(R.id.button_delete_item, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TextRowDictionaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout, text view, delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextRowDictionaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found these views by their tags, and clearing the tags leaves them free for
        // other use.
        this.mboundView0.setTag(null);
        this.textDictionaryItem.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass shows the current entry, or empty text when
        // none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone makes executeBindings rewrite
                // every view.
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
        // No observable fields are tracked (local field count 0), so only setItem or invalidateAll
        // cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item. Any other id returns false to report it was not applied.
        if (1 == variableId) {
            setItem((TemplateEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TemplateEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1 to listeners before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem that runs during
            // binding raises new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateEntity item = mItem;
        java.lang.String itemText = null;

        // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is read and set. With no bits set, the view keeps its old text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.Text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textDictionaryItem, itemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
