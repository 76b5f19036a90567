/*
 * Fills a budget row from a ListEntity. The constructor locates thirteen views into a slot array,
 * hands eleven to the parent and keeps the root plus a plain View (slot 1) whose background
 * carries the list colour. setItem and invalidateAll set bits in mDirtyFlags under this object's
 * lock and request a rebind. executeBindings later snapshots and clears those bits and, if the
 * item bit 0x1 or the full-refresh bit 0x2 was set, derives visibility, text and colour from the
 * item and writes them to the views. A positive budget hides the budget button and shows the
 * budget layout, and a zero colour hides the colour view while keeping its space.
 */
package com.misarel.shoppinglist.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextRowBudgetItemBindingImpl extends TextRowBudgetItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final View mboundView1;

  /**
   * Starts at -1 (all bits set) but the constructor's invalidateAll replaces it with 0x2; bit 0x1
   * means the item changed and 0x2 means redraw everything.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.balance_layout, 6);
    sViewsWithIds.put(R.id.balance_icon, 7);
    sViewsWithIds.put(R.id.balance_text, 8);
    sViewsWithIds.put(R.id.list_budget_icon, 9);
    sViewsWithIds.put(R.id.text_list_budget, 10);
    sViewsWithIds.put(R.id.input_budget_layout, 11);
    sViewsWithIds.put(R.id.edit_input_budget, 12);
  }

  public TextRowBudgetItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the size of the slot array, one past the highest slot index 12 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private TextRowBudgetItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order here must match the parent's parameter order, e.g. slot 4 becomes
    // buttonInputBudget, slot 3 listBudgetLayout and slot 2 textListName; a mismatch could cast
    // the wrong view and fail with ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[8], (ImageButton) bindings[4], (TransformingPriceEditText) bindings[12], (TextInputLayout) bindings[11], (ImageView) bindings[9], (LinearLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[2]);
    this.buttonInputBudget.setTag(null);
    this.listBudgetLayout.setTag(null);
    this.listId.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.textListName.setTag(null);
    // The root is tagged with this binding, then invalidateAll schedules the first pass so the row
    // is filled even if setItem is never called.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns rather than ORs the flags, so a pending item bit is absorbed into the full refresh;
   * both take the same path in executeBindings.
   */
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True from a setItem or invalidateAll until the next executeBindings zeroes the flags.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only variable id 1 is accepted and routed to setItem; a non-null value that is not a
   * ListEntity fails the cast with ClassCastException, and any other id returns false with no
   * effect.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((ListEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * mItem is stored before the dirty bit is set, so the executeBindings pass that consumes the bit
   * reads the new item; notifyPropertyChanged(1) informs item observers and requestRebind
   * schedules the refresh.
   */
  public void setItem(@Nullable ListEntity Item) {
    this.mItem = Item;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Always false: this binding observes no local fields, matching the local field count of 0
   * passed to the parent.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock means a setItem arriving during this pass sets
    // a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListEntity item = mItem;
    double itemBudget = 0.0;
    java.lang.String itemName = null;
    int listColor = 0;
    long itemId = 0;
    boolean colorFlag = false;
    boolean budgetFlag = false;
    java.lang.String itemIdObject = null;
        int colorFlagVISIBLEINVISIBLE = 0;
        int budgetFlagVISBudget0 = 0;
        int budgetFlagVISGONE2VISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the defaults budget 0.0, name null, id 0 and colour 0, so the row
        // shows id "0", the budget button and a hidden colour view.
        if (item != null) {
            // read item.budget
            itemBudget = item.getBudget();
            // read item.name
            itemName = item.getName();
            // read item.id
            itemId = item.getId();
            // read item.color
            listColor = item.getColor();
        }


        // read item.budget > 0.0
        budgetFlag = (itemBudget) > (0.0);
        // read String.valueOf(item.id)
        itemIdObject = java.lang.String.valueOf(itemId);
        // read item.color != 0
        colorFlag = (listColor) != (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(budgetFlag) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(colorFlag) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read item.budget > 0.0 ? View.VISIBLE : View.GONE
        budgetFlagVISBudget0 = ((budgetFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read item.budget > 0.0 ? View.GONE : View.VISIBLE
        budgetFlagVISGONE2VISIBLE = ((budgetFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read item.color != 0 ? View.VISIBLE : View.INVISIBLE
        colorFlagVISIBLEINVISIBLE = ((colorFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // With budget 12.5 the button is GONE and listBudgetLayout VISIBLE; with 0.0 or a negative
      // budget the reverse, so one of the two is always GONE and the other VISIBLE.
      this.buttonInputBudget.setVisibility(budgetFlagVISGONE2VISIBLE);
      this.listBudgetLayout.setVisibility(budgetFlagVISBudget0);
      TextViewBindingAdapter.setText(this.listId, itemIdObject);
      // A new ColorDrawable is built on each pass; colour 0 gives a transparent background, and
      // colorFlag makes the view INVISIBLE, which unlike GONE keeps its space in the row.
      this.mboundView1.setBackground(new ColorDrawable(listColor));
      this.mboundView1.setVisibility(colorFlagVISIBLEINVISIBLE);
      TextViewBindingAdapter.setText(this.textListName, itemName);
    }
  }
}
