/*
 * Maps a layout resource id and an inflated root view to the binding object for one of sixteen row
 * layouts. A static table turns each layout id into a small number. getDataBinder switches on that
 * number, checks the root view's tag against the expected string and builds the matching binding
 * class. Layouts it does not know yield null. collectDependencies adds the base adapter mapper
 * from the data binding library.
 */
package com.misarel.shoppinglist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misarel.shoppinglist.databinding.TextRowBarcodeBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowBudgetItemBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowCheckedItemBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowCurrencyBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowDictionaryItemBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowGroupBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowInputDictionaryItemBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowItemBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowListBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowMeasureUnitBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowSelectListBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowSingleSelectListBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowTemplateBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowTemplateGroupBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowTrashGroupBindingImpl;
import com.misarel.shoppinglist.databinding.TextRowTrashItemBindingImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    /**
     * Returns a fresh list on each call, holding one mapper from the data binding base adapters
     * library, so that mapper is declared as a dependency of this one.
     */
    @Override
    public final List collectDependencies() {
        return new ArrayList<DataBinderMapper>(
                Arrays.asList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl()));
    }

    /**
     * Keyed by R.layout id, with values 1 to 16. The initial capacity of 16 matches the entries
     * added in the static block, though SparseIntArray grows if more are put. The table is public
     * and mutable, so any put from outside changes which layouts are recognised.
     */
    public static final SparseIntArray layoutTypes = new SparseIntArray(16);

    /**
     * The component argument is not used; every binding is built with null. A view tagged for a
     * known layout gets its binding, a known layout with a wrong or missing tag throws, and an
     * unknown layout returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key. Any layout id not in the table therefore
        // fails the test below and falls through to return null.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            // A null tag throws before the switch, so even a known layout cannot be bound without
            // one.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // Uses exact string equality, so the tag must name this same layout. A root
                    // view from a different layout, or any other tag object, goes to the exception
                    // below.
                    if ("layout/text_row_barcode_0".equals(tag)) {
                        return new TextRowBarcodeBindingImpl(null, view);
                    }
                    // The message includes the received tag, so the crash shows what was found
                    // instead.
                    throw new IllegalArgumentException("The tag for text_row_barcode is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/text_row_budget_item_0".equals(tag)) {
                        return new TextRowBudgetItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_budget_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/text_row_checked_item_0".equals(tag)) {
                        return new TextRowCheckedItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_checked_item is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/text_row_currency_0".equals(tag)) {
                        return new TextRowCurrencyBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_currency is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/text_row_dictionary_item_0".equals(tag)) {
                        return new TextRowDictionaryItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_dictionary_item is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/text_row_group_0".equals(tag)) {
                        return new TextRowGroupBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_group is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/text_row_input_dictionary_item_0".equals(tag)) {
                        return new TextRowInputDictionaryItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_input_dictionary_item is invalid. Received: " + tag);
                }
                // Example: R.layout.text_row_item maps to 8 in the static block. A view tagged
                // layout/text_row_item_0 therefore reaches here and returns a
                // TextRowItemBindingImpl.
                case 8: {
                    if ("layout/text_row_item_0".equals(tag)) {
                        return new TextRowItemBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_item is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/text_row_list_0".equals(tag)) {
                        return new TextRowListBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_list is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/text_row_measure_unit_0".equals(tag)) {
                        return new TextRowMeasureUnitBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_measure_unit is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/text_row_select_list_0".equals(tag)) {
                        return new TextRowSelectListBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_select_list is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/text_row_single_select_list_0".equals(tag)) {
                        return new TextRowSingleSelectListBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_single_select_list is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/text_row_template_0".equals(tag)) {
                        return new TextRowTemplateBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_template is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/text_row_template_group_0".equals(tag)) {
                        return new TextRowTemplateGroupBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_template_group is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/text_row_trash_group_0".equals(tag)) {
                        return new TextRowTrashGroupBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for text_row_trash_group is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/text_row_trash_item_0".equals(tag)) {
                        return new TextRowTrashItemBindingImpl(null, view);
                    }
                    // Last case. A number added to layoutTypes without a case here would skip the
                    // switch and return null instead of a binding.
                    throw new IllegalArgumentException("The tag for text_row_trash_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids missing from layoutTypes, or for a table number that has no case.
        return null;
    }

    /**
     * The multi-view form never builds a binding. It returns null for an empty array and for every
     * layout, and throws only when a known layout's first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot go out of bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view is examined; the others are not read.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    static {
        // Numbering starts at 1 because 0 is the missing-key value. A new layout needs an entry
        // here and a matching case in getDataBinder(). Reusing a number would make two layouts
        // share one case.
        layoutTypes.put(R.layout.text_row_barcode, 1);
        layoutTypes.put(R.layout.text_row_budget_item, 2);
        layoutTypes.put(R.layout.text_row_checked_item, 3);
        layoutTypes.put(R.layout.text_row_currency, 4);
        layoutTypes.put(R.layout.text_row_dictionary_item, 5);
        layoutTypes.put(R.layout.text_row_group, 6);
        layoutTypes.put(R.layout.text_row_input_dictionary_item, 7);
        layoutTypes.put(R.layout.text_row_item, 8);
        layoutTypes.put(R.layout.text_row_list, 9);
        layoutTypes.put(R.layout.text_row_measure_unit, 10);
        layoutTypes.put(R.layout.text_row_select_list, 11);
        layoutTypes.put(R.layout.text_row_single_select_list, 12);
        layoutTypes.put(R.layout.text_row_template, 13);
        layoutTypes.put(R.layout.text_row_template_group, 14);
        layoutTypes.put(R.layout.text_row_trash_group, 15);
        // Sixteen entries, one for each case in getDataBinder, filling the capacity given when
        // layoutTypes was created.
        layoutTypes.put(R.layout.text_row_trash_item, 16);
    }
}
