/*
 * Concrete binding for the list row: it maps the inflated layout's seven tracked views into the
 * base fields, keeps a dirty bitmask, and on each pass writes the list id, the name and a color
 * strip from the current ListEntity. setItem sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under the lock and updates the views only when one of
 * those two bits was set.
 */
package com.misarel.shoppinglist.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ListEntity;

public class TextRowListBindingImpl extends TextRowListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with an id but no binding expression, at slots 4 to 6. Slots 0 to 3 come from the
   * layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.unchecked_count, 4);
    sViewsWithIds.put(R.id.button_stop_sharing, 5);
    sViewsWithIds.put(R.id.drag_handle, 6);
  }

  private final LinearLayout mboundView0;

  /**
   * Color strip whose background and visibility follow the list's color.
   */
  private final View mboundView1;

  private long mDirtyFlags = -1;

  public TextRowListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TextRowListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.listId.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.textListName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 is enough, because every view write is gated on the 0x3 mask.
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

  /**
   * Only variable id 1 is handled. The cast throws for a value that is not a ListEntity, and any
   * other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((ListEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ListEntity Item) {
    // The field is written before the dirty bit, so the next pass reads the new list.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags in one locked step, so a change made during the pass triggers
    // another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListEntity item = mItem;
    long itemDirty = dirtyFlags & 0x3L;
    String itemIdString = null;
    int itemColor = 0;
    int colorVisibility;
    String itemName;

    if (itemDirty != 0) {
      String name = null;
      long itemIdValue;
      int color;
      if (item != null) {
        name = item.getName();
        itemIdValue = item.getId();
        color = item.getColor();
      } else {
        itemIdValue = 0;
        color = 0;
      }
      itemIdString = String.valueOf(itemIdValue);
      boolean hasColor = color != 0;
      if (itemDirty != 0) {
        if (hasColor) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      // Color 0 gives INVISIBLE, which keeps the strip's space, and any non-zero ARGB value gives
      // VISIBLE.
      colorVisibility = hasColor ? View.VISIBLE : View.INVISIBLE;
      itemColor = color;
      itemName = name;
    } else {
      itemName = null;
      colorVisibility = 0;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.listId, itemIdString);
      // A new ColorDrawable is made on each pass. For color 0 it is transparent.
      this.mboundView1.setBackground(new ColorDrawable(itemColor));
      this.mboundView1.setVisibility(colorVisibility);
      TextViewBindingAdapter.setText(this.textListName, itemName);
    }
  }
}
