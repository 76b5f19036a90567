/*
 * Concrete binding for the item row: it maps the inflated layout's views into the base-class
 * fields, tracks what needs rebinding in a bitmask, and on each binding pass turns one ItemEntity
 * into text, visibility and tint values. setItem and invalidateAll set a dirty bit and ask for a
 * rebind. executeBindings then takes and clears the bits under the lock and derives every value
 * from the item, or from defaults when it is null. It writes the views only when bit 0x1 (item
 * replaced) or 0x2 (full invalidate) was set. Of the branch bits OR-ed in during the pass, the
 * ones for high priority (0x80) and for unchecked items (0x8000) feed later steps.
 */
package com.misarel.shoppinglist.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemEntity;

import app.internal.ViewTintBindings;

public class TextRowItemBindingImpl extends TextRowItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Layout ids of views that get a field but have no binding expression, mapped to slots 14 to 21
   * of the bindings array. Slots 0 to 13 are the views tagged for binding in the layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.selection_checkbox, 14);
    sViewsWithIds.put(R.id.checkbox_container, 15);
    sViewsWithIds.put(R.id.item_content_layout, 16);
    sViewsWithIds.put(R.id.item_price_layout, 17);
    sViewsWithIds.put(R.id.item_quantity_sign, 18);
    sViewsWithIds.put(R.id.item_quantity, 19);
    sViewsWithIds.put(R.id.input_price_layout, 20);
    sViewsWithIds.put(R.id.edit_input_price, 21);
  }

  private final LinearLayout mboundView0;

  /**
   * Group icon. It is visible only for an item that is grouped and not high priority.
   */
  private final ImageView mboundView1;

  /**
   * Icon for an item that is both grouped and high priority.
   */
  private final ImageView mboundView2;

  /**
   * Icon for a high-priority item with group id 0. All three icons are mutually exclusive, so at
   * most one of them shows.
   */
  private final ImageView mboundView5;

  /**
   * Pending-change bits: 0x1 means the item was replaced and 0x2 means everything must be rebound.
   * The initial -1 is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  /**
   * Collects the 22 tracked views from the inflated root, using the layout's binding tags plus
   * sViewsWithIds, and hands that array to the private constructor.
   */
  public TextRowItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private TextRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[13]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageButton) bindings[12]
        , (com.misarel.shoppinglist.ui.input.TransformingPriceEditText) bindings[21]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[20]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[18]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[14]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags that data binding put on bound views during inflation. The checkbox tag is
    // set again to the item id on every bind.
    this.buttonInputPrice.setTag(null);
    this.checkbox.setTag(null);
    this.dragHandle.setTag(null);
    this.groupId.setTag(null);
    this.itemBarcodeSign.setTag(null);
    this.itemId.setTag(null);
    this.itemPrice.setTag(null);
    this.itemPriceSignChecked.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.selectionMargin.setTag(null);
    this.text.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty, so the first pass fills every view even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 0x2 alone is enough because every view write is gated on the
      // 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, so this stays true from setItem or invalidateAll until
    // executeBindings clears the mask.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 1, the item, is handled. The cast throws if the value is not an ItemEntity,
   * and any other id is ignored and reported as not set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
  public void setItem(ItemEntity Item) {
    // The field is written before the dirty bit, so the pass that reads mItem after clearing the
    // flags sees the new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * No observable fields are registered (the local field count is 0), so there is nothing to react
   * to.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and zeroes the flags in one locked step, so a setItem that arrives during this pass
    // sets fresh bits and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemEntity item = mItem;
    long itemDirty = dirtyFlags & 0x3L;
    boolean hidePriceButton = true;
    int tintColor = 0;
    boolean itemHighPriority;
    boolean itemNotHighPriority;
    boolean itemHasGroup;
    boolean itemHasPriceForButton;
    boolean itemNotChecked;
    String itemIdString;
    int priceVisibility;
    int barcodeSignVisibility;
    String itemText;
    String itemGroupIdString;
    int selectionMarginVisibility;
    int dragHandleVisibility;
    long itemIdValue;
    long itemGroupId;

    if (itemDirty != 0) {
      String itemBarcode;
      boolean itemChecked;
      double itemPriceValue;
      // With a null item every value falls back to a default: id and group id 0, no text or
      // barcode, not checked, not high priority and price 0.0.
      if (item != null) {
        itemHighPriority = item.getHighPriority();
        itemGroupId = item.getGroupId();
        itemBarcode = item.getBarcode();
        itemText = item.getText();
        itemIdValue = item.getId();
        itemChecked = item.getChecked();
        itemPriceValue = item.getPrice();
      } else {
        itemGroupId = 0;
        itemIdValue = 0;
        itemBarcode = null;
        itemText = null;
        itemHighPriority = false;
        itemChecked = false;
        itemPriceValue = 0.0;
      }
      if (itemDirty != 0) {
        if (itemHighPriority) {
          // Bit 0x80 is set only for high-priority items and is read again when the ungrouped
          // high-priority flag is built.
          dirtyFlags |= 0x800080L;
        } else {
          dirtyFlags |= 0x400040L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemChecked) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      itemNotHighPriority = !itemHighPriority;
      itemGroupIdString = String.valueOf(itemGroupId);
      // Group id 0 means no group. For example, group 7 makes itemHasGroup true and shows the
      // selection margin.
      itemHasGroup = itemGroupId != 0;
      boolean barcodeEmpty = TextUtils.isEmpty(itemBarcode);
      itemIdString = String.valueOf(itemIdValue);
      itemNotChecked = !itemChecked;
      // A checked item gets INVISIBLE, which keeps the handle's space, and an unchecked one gets
      // GONE. This pass never makes the handle VISIBLE.
      dragHandleVisibility = itemChecked ? View.INVISIBLE : View.GONE;
      boolean itemHasPrice = itemPriceValue > 0.0;
      itemHasPriceForButton = itemPriceValue > 0.0;
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemNotHighPriority) {
          dirtyFlags |= 0x8000000L;
        } else {
          dirtyFlags |= 0x4000000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemHasGroup) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (barcodeEmpty) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemNotChecked) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemHasPrice) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemHasPriceForButton) {
          dirtyFlags |= 0x2000000L;
        } else {
          dirtyFlags |= 0x1000000L;
        }
      }
      // Only a strictly positive price is shown: 2.5 makes both price views VISIBLE, while 0.0 or
      // a negative value makes them GONE.
      priceVisibility = itemHasPrice ? View.VISIBLE : View.GONE;
      // A null or zero-length barcode hides the barcode sign.
      barcodeSignVisibility = barcodeEmpty ? View.GONE : View.VISIBLE;
      selectionMarginVisibility = itemHasGroup ? View.VISIBLE : View.GONE;
    } else {
      itemGroupId = 0;
      itemIdValue = 0;
      itemGroupIdString = null;
      itemText = null;
      itemIdString = null;
      priceVisibility = 0;
      barcodeSignVisibility = 0;
      itemNotHighPriority = false;
      selectionMarginVisibility = 0;
      dragHandleVisibility = 0;
      itemHighPriority = false;
      itemHasPriceForButton = false;
      itemHasGroup = false;
      itemNotChecked = false;
    }

    // True only for a high-priority item, since bit 0x80 was set above, that also has group id 0.
    boolean ungroupedHighPriority = (dirtyFlags & 0x80L) != 0 && itemGroupId == 0;
    long iconDirty = dirtyFlags & 0x3L;
    int groupedHighPriorityIconVisibility;
    int priceButtonVisibility;
    int groupedIconVisibility;
    if (iconDirty != 0) {
      // The three icons split the cases: grouped and high priority, grouped and not high priority,
      // or high priority with no group. An item that is neither grouped nor high priority shows
      // none of them.
      boolean groupedHighPriority = itemHighPriority && itemHasGroup;
      // the price button stays hidden when a price is set or the item is not checked
      if (!itemHasPriceForButton) {
        // Trace: checked with price 0.0 makes hidePriceButton false, so the button is VISIBLE.
        // Checked with price 3.0 leaves it true, so GONE. Unchecked with price 0.0 sets it true,
        // so GONE.
        hidePriceButton = itemNotChecked;
      }
      // from here on: grouped and not high priority
      if (!itemNotHighPriority) {
        // groupedHighPriority and selectionMarginVisibility were computed before this overwrite,
        // so they still use the real group test.
        itemHasGroup = false;
      }
      if (iconDirty != 0) {
        if (groupedHighPriority) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hidePriceButton) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemHasGroup) {
          dirtyFlags |= 0x200000L;
        } else {
          dirtyFlags |= 0x100000L;
        }
      }
      groupedHighPriorityIconVisibility = groupedHighPriority ? View.VISIBLE : View.GONE;
      priceButtonVisibility = hidePriceButton ? View.GONE : View.VISIBLE;
      groupedIconVisibility = itemHasGroup ? View.VISIBLE : View.GONE;
    } else {
      groupedHighPriorityIconVisibility = 0;
      priceButtonVisibility = 0;
      groupedIconVisibility = 0;
    }

    // The color is read only when bit 0x8000 (unchecked) was set above, so a null item yields 0.
    int itemColor = (dirtyFlags & 0x8000L) != 0 && item != null ? item.getColor() : 0;
    long tintDirty = dirtyFlags & 0x3L;
    int ungroupedHighPriorityIconVisibility;
    if (tintDirty != 0) {
      if (!itemHighPriority) {
        ungroupedHighPriority = false;
      }
      // checked items are drawn without the item color
      if (!itemNotChecked) {
        itemColor = 0;
      }
      if (tintDirty != 0) {
        if (ungroupedHighPriority) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
      // One tint is shared by all three icons: an unchecked item with color C gives C, and a
      // checked item gives 0.
      tintColor = itemColor;
      ungroupedHighPriorityIconVisibility = ungroupedHighPriority ? View.VISIBLE : View.GONE;
    } else {
      ungroupedHighPriorityIconVisibility = 0;
    }

    // Views are written only when the item changed or everything was invalidated. With a null
    // item, the texts get "0" or null and the price, barcode, margin, price button and icons are
    // all hidden.
    if ((dirtyFlags & 0x3L) != 0) {
      this.buttonInputPrice.setVisibility(priceButtonVisibility);
      // Stores the id on the checkbox as a Long tag, so 42 becomes 42L and a null item gives 0L.
      this.checkbox.setTag(itemIdValue);
      this.dragHandle.setVisibility(dragHandleVisibility);
      // Group id and item id are shown as decimal strings, so 7 becomes "7".
      TextViewBindingAdapter.setText(this.groupId, itemGroupIdString);
      this.itemBarcodeSign.setVisibility(barcodeSignVisibility);
      TextViewBindingAdapter.setText(this.itemId, itemIdString);
      this.itemPrice.setVisibility(priceVisibility);
      this.itemPriceSignChecked.setVisibility(priceVisibility);
      // Every icon is tinted on each pass, including the hidden ones.
      ViewTintBindings.setTint(this.mboundView1, tintColor);
      this.mboundView1.setVisibility(groupedIconVisibility);
      ViewTintBindings.setTint(this.mboundView2, tintColor);
      this.mboundView2.setVisibility(groupedHighPriorityIconVisibility);
      ViewTintBindings.setTint(this.mboundView5, tintColor);
      this.mboundView5.setVisibility(ungroupedHighPriorityIconVisibility);
      this.selectionMargin.setVisibility(selectionMarginVisibility);
      TextViewBindingAdapter.setText(this.text, itemText);
    }
  }
}
