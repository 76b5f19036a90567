/*
 * Pushes the fields of an ItemEntity into the trash-row views and tracks when that must happen. A
 * 64-bit dirty mask records pending work: setItem sets bit 0x1 and invalidateAll sets 0x2. The
 * library later calls executeBindings, which takes and clears the mask under a lock. When either
 * bit is set, it reads every item field once and writes text, visibility, tint, image and time to
 * the views. The constructor maps the inflated views into a 17-slot array, stores them and calls
 * invalidateAll, so the first pass fills every view.
 */
package com.misarel.shoppinglist.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.internal.ViewTintBindings;

public class TextRowTrashItemBindingImpl extends TextRowTrashItemBinding {

  /**
   * No other layouts are included in this row.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views that get no bound values to fixed slots 10 to 16 of the bindings array;
   * slots 0 to 9 belong to the views that receive values.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox_container, 10);
    sViewsWithIds.put(R.id.selection_checkbox, 11);
    sViewsWithIds.put(R.id.item_content_layout, 12);
    sViewsWithIds.put(R.id.text_list, 13);
    sViewsWithIds.put(R.id.item_price_layout, 14);
    sViewsWithIds.put(R.id.item_quantity_sign, 15);
    sViewsWithIds.put(R.id.item_quantity, 16);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Tinted with the item color and shown only when the item has a nonzero group id.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;

  /**
   * Shows the checked or unchecked sign image, and is visible only when the item is checked.
   */
  @NonNull
  private final android.widget.ImageView mboundView3;

  /**
   * Starts with every bit set, so a pass counts as pending even before the constructor's
   * invalidateAll replaces the mask with 0x2.
   */
  private long mDirtyFlags = -1L;

  public TextRowTrashItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the total number of slots, one for each view the binding keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TextRowTrashItemBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // The slot order follows the layout's binding indices, for example slot 2 is textTime and slot
    // 5 is text, while slots 10 to 16 come from sViewsWithIds.
    super(bindingComponent, root, 0,
      (android.widget.FrameLayout) bindings[10],
      (android.widget.TextView) bindings[7],
      (android.widget.ImageView) bindings[4],
      (android.widget.LinearLayout) bindings[12],
      (android.widget.TextView) bindings[6],
      (android.widget.TextView) bindings[9],
      (android.widget.LinearLayout) bindings[14],
      (android.widget.ImageView) bindings[8],
      (android.widget.TextView) bindings[16],
      (android.widget.ImageView) bindings[15],
      (com.google.android.material.checkbox.MaterialCheckBox) bindings[11],
      (android.widget.TextView) bindings[5],
      (android.widget.TextView) bindings[13],
      (android.widget.TextView) bindings[2]
      );
    // Clears the tags that mapBindings used to find the bound views.
    this.groupId.setTag(null);
    this.itemBarcodeSign.setTag(null);
    this.itemId.setTag(null);
    this.itemPrice.setTag(null);
    this.itemPriceSignChecked.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.text.setTag(null);
    this.textTime.setTag(null);
    // Links root to this binding, so a later bind on the same view finds this instance.
    setRootTag(root);
    // Schedules the first full pass, so every bound view gets a value even if setItem is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Plain assignment drops any earlier bits, and 0x2 alone still passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
    }
    // requestRebind defers executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A pass is pending while any bit is set; executeBindings resets the field to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "item" variable
    if (1 == variableId) {
      setItem((com.misarel.shoppinglist.db.ItemEntity) variable);
    }
    else {
      // Unknown ids leave the binding unchanged and return false, so the caller can tell the
      // variable does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemEntity Item) {
    // The field is written before the dirty bit is set, so any pass triggered by the bit sees the
    // new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of the bindable item property, id 1, that it changed.
    notifyPropertyChanged(1);
    // Coalesces with any request already pending, so several setItem calls before the pass runs
    // lead to one executeBindings.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; the local field count is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    long itemDeletedTime = 0;
    synchronized(this) {
      // The mask is copied and zeroed under the lock, so a setItem during this pass sets a fresh
      // bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The item is read once, so every view in this pass reflects the same object even if setItem
    // runs meanwhile.
    com.misarel.shoppinglist.db.ItemEntity item = mItem;
    String itemGroupIdText = null;
    String itemIdText = null;
    String itemText = null;
    int itemColor = 0;
    boolean itemChecked = false;
    int itemBarcodeSignVisibility = 0;
    int itemGroupVisibility = 0;
    int itemPriceVisibility = 0;
    int itemCheckedVisibility = 0;

    // Runs when the item changed (0x1) or all views were invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      String itemBarcode = null;
      long itemGroupIdValue = 0;
      long itemIdValue = 0;
      double itemPriceValue = 0.0;

      // With a null item every value keeps its default: text null, both ids written as "0", color
      // 0, unchecked, deleted time 0, and every optional sign hidden.
      if (item != null) {
        // read item.deletedTime
        itemDeletedTime = item.getDeletedTime();
        // read item.barcode
        itemBarcode = item.getBarcode();
        // read item.text
        itemText = item.getText();
        // read item.groupId
        itemGroupIdValue = item.getGroupId();
        // read item.id
        itemIdValue = item.getId();
        // read item.color
        itemColor = item.getColor();
        // read item.checked
        itemChecked = item.getChecked();
        // read item.price
        itemPriceValue = item.getPrice();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemChecked) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }

      // read TextUtils.isEmpty(item.barcode)
      boolean itemHasNoBarcode = TextUtils.isEmpty(itemBarcode);
      // read String.valueOf(item.groupId)
      itemGroupIdText = String.valueOf(itemGroupIdValue);
      // read item.groupId != 0
      boolean itemHasGroup = itemGroupIdValue != 0;
      // read String.valueOf(item.id)
      itemIdText = String.valueOf(itemIdValue);
      // read item.checked ? View.VISIBLE : View.GONE
      itemCheckedVisibility = ((itemChecked) ? (View.VISIBLE) : (View.GONE));
      // read item.price > 0
      boolean itemHasPrice = itemPriceValue > 0.0;
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemHasNoBarcode) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemHasGroup) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemHasPrice) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }

        // read TextUtils.isEmpty(item.barcode) ? View.GONE : View.VISIBLE
        itemBarcodeSignVisibility = ((itemHasNoBarcode) ? (View.GONE) : (View.VISIBLE));
        // read item.groupId != 0 ? View.VISIBLE : View.GONE
        itemGroupVisibility = ((itemHasGroup) ? (View.VISIBLE) : (View.GONE));
        // read item.price > 0 ? View.VISIBLE : View.GONE
        itemPriceVisibility = ((itemHasPrice) ? (View.VISIBLE) : (View.GONE));
    }

    // Worked example: price 2.5, group id 0, empty barcode and checked true shows itemPrice and
    // itemPriceSignChecked and hides mboundView1 and itemBarcodeSign. groupId still gets "0", and
    // mboundView3 shows ic_checked_sign.
    if ((dirtyFlags & 0x3L) != 0) {
        // TextViewBindingAdapter.setText skips the write when the new text equals the current one.
        TextViewBindingAdapter.setText(this.groupId, itemGroupIdText);
        this.itemBarcodeSign.setVisibility(itemBarcodeSignVisibility);
        TextViewBindingAdapter.setText(this.itemId, itemIdText);
        this.itemPrice.setVisibility(itemPriceVisibility);
        this.itemPriceSignChecked.setVisibility(itemPriceVisibility);
        ViewTintBindings.setTint(this.mboundView1, itemColor);
        this.mboundView1.setVisibility(itemGroupVisibility);
        this.mboundView3.setVisibility(itemCheckedVisibility);
        // An image is chosen even when the item is unchecked, though the line above has then made
        // the view GONE.
        this.mboundView3.setImageResource(itemChecked ? R.drawable.ic_checked_sign : R.drawable.ic_unchecked_sign);
        TextViewBindingAdapter.setText(this.text, itemText);
        // The deleted time is passed as the raw long read from the item.
        ViewTintBindings.setTime(this.textTime, itemDeletedTime);
    }
  }
}
