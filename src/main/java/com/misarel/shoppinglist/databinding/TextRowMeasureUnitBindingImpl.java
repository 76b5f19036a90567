/*
 * Fills the measure-unit row from its MeasureUnitEntity: the checkbox shows whether the unit is
 * enabled, and the text view shows its name. A dirty-flag word guards each refresh: setItem ORs in
 * 0x1, invalidateAll sets it to 0x2, and executeBindings copies and clears it under the object
 * lock, then rewrites both views if either bit was set. The constructor looks the views up by
 * index, clears their tags and calls invalidateAll, so the first pass runs even before an item is
 * set.
 */
package com.misarel.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.MeasureUnitEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowMeasureUnitBindingImpl extends TextRowMeasureUnitBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The drag handle has no bound expressions, so it is found by id and placed at index 3; the
    // root takes index 0, the checkbox 1 and the text 2.
    sViewsWithIds.put(R.id.drag_handle, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before the
   * first pass.
   */
  private long mDirtyFlags = -1L;

  public TextRowMeasureUnitBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TextRowMeasureUnitBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.checkbox.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; that is harmless because
        // executeBindings treats both bits the same.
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
    // Variable id 1 is the only id this row accepts; any other id returns false and the object is
    // ignored.
    if (1 == variableId) {
      setItem((com.misarel.shoppinglist.db.MeasureUnitEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable MeasureUnitEntity Item) {
    this.mItem = Item;
    synchronized(this) {
      // The OR keeps a 0x2 that invalidateAll may already have set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The entity is not observed, so changing its fields never triggers a rebind; only a new
    // setItem call refreshes the row.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared under the lock, a setItem that arrives during this pass sets
      // 0x1 again and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    MeasureUnitEntity item = mItem;
    java.lang.String textItemName = null;
    boolean textItemEnabled = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, name stays null and enabled stays false, so the row shows an unchecked
        // box and cleared text.
        if (item != null) {
          // read item.name
          textItemName = item.getName();
          // read item.enabled
          textItemEnabled = item.isEnabled();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      MaterialCheckBox checkbox = this.checkbox;
      // only touch the checkbox when its state actually changes
      if (checkbox.isChecked() != textItemEnabled) {
        checkbox.setChecked(textItemEnabled);
      }
      TextViewBindingAdapter.setText(this.text, textItemName);
    }
  }
}
