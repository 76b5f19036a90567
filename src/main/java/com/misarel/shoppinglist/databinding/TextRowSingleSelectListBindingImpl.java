/*
 * Fills a single-choice list row from a ListEntity: the name and id as text, and a mark that is
 * coloured and shown only when the colour is non-zero. Dirty bit 0x1 comes from setItem and 0x2
 * from invalidateAll. executeBindings snapshots and clears the flags under the lock, reads the
 * entity once, and then writes the mark's background and visibility and both texts. The filler is
 * located by id only and gets no bound value.
 */
package com.misarel.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ListEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public class TextRowSingleSelectListBindingImpl extends TextRowSingleSelectListBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The filler has no bound expressions, so it is found by id at index 4; the root is 0, the
    // mark 1, the name 2 and the id 3.
    sViewsWithIds.put(R.id.text_filler, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public TextRowSingleSelectListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TextRowSingleSelectListBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.highPriorityMark.setTag(null);
    this.listId.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textListName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 and drops any pending 0x1; the refresh treats both bits the same.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 1 is recognised; other ids return false and nothing is stored.
    if (1 == variableId) {
      setItem((com.misarel.shoppinglist.db.ListEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ListEntity Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The entity is not observed, so editing its fields does not refresh the row without a new
    // setItem.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setItem during this pass sets 0x1 again and gets its own
      // pass.
      mDirtyFlags = 0;
    }
    ListEntity item = mItem;
    java.lang.String textItemName = null;
    java.lang.String textItemId = null;
    int itemColor = 0;
    int highPriorityMarkVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        long itemId = 0;

        // With a null item, the id text becomes "0", the name is cleared, and colour 0 hides the
        // mark.
        if (item != null) {
          // read item.name
          textItemName = item.getName();
          // read item.id
          itemId = item.getId();
          // read item.color
          itemColor = item.getColor();
        }
        // read String.valueOf(item.id)
        textItemId = java.lang.String.valueOf(itemId);
        // For example, a colour of 0xFF00FF00 gives a VISIBLE mark with that background, while 0
        // gives INVISIBLE, which still takes up layout space.
        boolean colorSet = itemColor != 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (colorSet) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        highPriorityMarkVisibility = colorSet ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      View highPriorityMark = this.highPriorityMark;
      Intrinsics.checkNotNullParameter(highPriorityMark, "view");
      // The background is cleared to 0 when there is no colour, so a previous item's colour does
      // not stay after a rebind.
      if (itemColor != 0) {
        highPriorityMark.setBackgroundColor(itemColor);
      } else {
        highPriorityMark.setBackgroundColor(0);
      }
      this.highPriorityMark.setVisibility(highPriorityMarkVisibility);
      TextViewBindingAdapter.setText(this.listId, textItemId);
      TextViewBindingAdapter.setText(this.textListName, textItemName);
    }
  }
}
