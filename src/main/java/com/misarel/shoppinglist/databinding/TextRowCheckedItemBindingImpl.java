/*
 * Turns a CheckedItemEntity into a checked-item row. The constructor maps thirteen views into
 * slots, passes eleven to the parent and keeps the root plus an ImageView (slot 2) that shows the
 * checked-state icon. setItem and invalidateAll set bits in mDirtyFlags under the object's lock
 * and ask for a rebind. executeBindings takes and clears those bits and, when the item bit 0x1 or
 * full-refresh bit 0x2 is present, shows or hides the barcode sign, writes the id, name and an
 * HH:mm time, and picks the checked or unchecked drawable.
 */
package com.misarel.shoppinglist.databinding;

import android.text.TextUtils;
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
import com.misarel.shoppinglist.db.CheckedItemEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowCheckedItemBindingImpl extends TextRowCheckedItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView2;

  /**
   * Bit 0x1 marks a changed item and 0x2 a full refresh; the initial -1 is replaced by 0x2 in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_content_layout, 6);
    sViewsWithIds.put(R.id.text_list, 7);
    sViewsWithIds.put(R.id.item_price_layout, 8);
    sViewsWithIds.put(R.id.item_quantity_sign, 9);
    sViewsWithIds.put(R.id.item_quantity, 10);
    sViewsWithIds.put(R.id.item_price_sign, 11);
    sViewsWithIds.put(R.id.item_price, 12);
  }

  public TextRowCheckedItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count, one past the highest slot index 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private TextRowCheckedItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the parent constructor, e.g. slot 3 feeds itemBarcodeSign, slot 5
    // itemId, slot 4 text and slot 1 textTime.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[12], (LinearLayout) bindings[8], (ImageView) bindings[11], (TextView) bindings[10], (ImageView) bindings[9], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[1]);
    this.itemBarcodeSign.setTag(null);
    this.itemId.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.text.setTag(null);
    this.textTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns 0x2 outright, so a pending 0x1 is absorbed into the full refresh.
   */
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts only id 1, casting the value to CheckedItemEntity; other ids report false with no
   * effect.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((CheckedItemEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * mItem is written before the dirty bit, so the next executeBindings reads the new item;
   * notifyPropertyChanged(1) informs item observers and requestRebind schedules the pass.
   */
  public void setItem(@Nullable CheckedItemEntity Item) {
    this.mItem = Item;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no local fields are observed (local field count 0).
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshotting then zeroing the flags under the lock means a setItem during this pass sets a
    // new bit and gets its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CheckedItemEntity item = mItem;
    long itemId = 0;
    java.lang.String itemBarcode = null;
    int itemBarcodeDisplayedVISIBLEItem = 0;
    java.lang.String itemItemIdObject = null;
    long itemCheckedTime = 0;
    java.lang.String itemItemName = null;
    int mboundView2ChecksItemCheckedRdrawableIcCheckedSignRdrawableIcUncheckedSign = 0;
    boolean checks = false;
    boolean itemBarcodeTextTextEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, id 0 shows as "0", the null barcode counts as empty and hides the
        // sign, checks stays false so the unchecked icon is used, and checkedTime 0 formats the
        // epoch instant.
        if (item != null) {
            // read item.checkedTime
            itemCheckedTime = item.getCheckedTime();
            // read item.barcode
            itemBarcode = item.getBarcode();
            // read item.itemName
            itemItemName = item.getItemName();
            // read item.id
            itemId = item.getId();
            // read item.checked
            checks = item.getChecked();
        }


        // read TextUtils.isEmpty(item.barcode)
        itemBarcodeTextTextEmpty = TextUtils.isEmpty(itemBarcode);
        // read String.valueOf(item.id)
        itemItemIdObject = java.lang.String.valueOf(itemId);
        if((dirtyFlags & 0x3L) != 0) {
            if(itemBarcodeTextTextEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read TextUtils.isEmpty(item.barcode) ? View.GONE : View.VISIBLE
        itemBarcodeDisplayedVISIBLEItem = ((itemBarcodeTextTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // TextUtils.isEmpty treats null and "" alike, so either hides itemBarcodeSign with GONE,
      // removing its space; any non-empty barcode shows it.
      this.itemBarcodeSign.setVisibility(itemBarcodeDisplayedVISIBLEItem);
      TextViewBindingAdapter.setText(this.itemId, itemItemIdObject);

      // The icon is chosen inside the apply block, so it follows item.checked on every pass that
      // carries the item or full-refresh bit.
      if(checks) {
              // read R.drawable.ic_checked_sign
              mboundView2ChecksItemCheckedRdrawableIcCheckedSignRdrawableIcUncheckedSign = R.drawable.ic_checked_sign;
      }
      else {
              // read R.drawable.ic_unchecked_sign
              mboundView2ChecksItemCheckedRdrawableIcCheckedSignRdrawableIcUncheckedSign = R.drawable.ic_unchecked_sign;
      }
      this.mboundView2.setImageResource(mboundView2ChecksItemCheckedRdrawableIcCheckedSignRdrawableIcUncheckedSign);
      // After the name, textTime is formatted directly with a fresh SimpleDateFormat in the
      // default locale and time zone: a checkedTime of 45,000,000 ms after the epoch reads 12:30
      // under UTC.
      TextViewBindingAdapter.setText(this.text, itemItemName);

      // checked time shown as hours and minutes
      this.textTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(itemCheckedTime)));
    }
  }
}
