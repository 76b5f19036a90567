/*
 * Picks one list from a drop-down and shows it as upper-cased text, with an optional tinted color
 * dot at the start of the field. setLists builds the options with fixed entries placed in front
 * and sends each pick back to selectList. selectList updates the field, stores selectedList and
 * then notifies listSelectedHandler. Until selectList runs, selectedList holds the "all lists"
 * entity, the field itself stays empty and no handler is called.
 */
package com.misarel.shoppinglist.ui.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.InputListSelectBinding;
import com.misarel.shoppinglist.db.ListEntity;

import app.ui.adapters.ListEntityAdapter;
import app.input.ExpenseListDefaults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

/**
 * Custom view for selecting a shopping list.
 */
public final class ListSelectView extends LinearLayout {
    public static final int INITIAL_VALUE = 0;
    public final InputListSelectBinding binding;
    public Function1 listSelectedHandler;
    public ListEntity selectedList;

    public ListSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the layout's children directly under this
        // LinearLayout.
        binding = InputListSelectBinding.inflate(LayoutInflater.from(context), this, true);
        selectedList = ExpenseListDefaults.createAllListsEntity(context);
    }

    public final void selectList(ListEntity category) {
        this.selectedList = category;
        AutoCompleteTextView listSelect = binding.listSelect;
        String upperCase = category.getName().toUpperCase(Locale.getDefault());
        // Passing false to setText keeps the AutoCompleteTextView from filtering and opening its
        // drop-down for this programmatic change.
        listSelect.setText(upperCase, false);

        TextInputLayout listSelectLayout = binding.listSelectLayout;

        // Set or change the color indicator
        if (category.getColor() == 0) {
            // A color of 0 means the entry has no color, so the start icon is removed rather than
            // tinted.
            listSelectLayout.setStartIconDrawable(null);
        } else {
            Drawable colorIndicator = getContext().getDrawable(R.drawable.category_color_indicator);
            if (colorIndicator != null) {
                // mutate gives this view its own drawable state, so tinting does not change the
                // shared drawable used by other views.
                colorIndicator = colorIndicator.mutate();
            }
            if (colorIndicator != null) {
                colorIndicator.setTint(category.getColor());
            }
            listSelectLayout.setStartIconDrawable(colorIndicator);
        }

        // Re-tints whatever start icon is now set; when the icon was just removed this finds null
        // and does nothing.
        Drawable startIconDrawable = listSelectLayout.getStartIconDrawable();
        if (startIconDrawable != null) {
            startIconDrawable.setTint(category.getColor());
        }
        listSelectLayout.requestLayout();

        // The handler runs on every selection, including picks made through the adapter, and only
        // after the field already shows the new list.
        if (listSelectedHandler != null) {
            listSelectedHandler.invoke(selectedList);
        }
    }

    public final void setLists(Context context, List<ListEntity> newLists, boolean isShoppingListMode) {
        // Works on a mutable copy, so the inserts below do not change the caller's list.
        List<ListEntity> updLists = CollectionsKt.toMutableList(newLists);
        // Add Misc as the first element
        updLists.add(0, ExpenseListDefaults.createMiscEntity(context));

        if (isShoppingListMode) {
            // Inserting at 0 after Misc pushes Misc to second place: [A, B] becomes [Misc, A, B],
            // then [All lists, Misc, A, B] in shopping list mode.
            updLists.add(0, ExpenseListDefaults.createAllListsEntity(context));
        }

        ListEntityAdapter listEntityAdapter = new ListEntityAdapter(context, updLists, listEntity -> {
            selectList((ListEntity) listEntity);
            binding.listSelect.dismissDropDown();
            // Function1 requires a return value from the Java lambda, so it returns null.
            return null;
        });
        // Each call installs a new adapter, replacing the previous options.
        binding.listSelect.setAdapter(listEntityAdapter);
    }

    public final ListEntity getSelectedList() {
        return selectedList;
    }

    public final void setListSelectedHandler(Function1 handler) {
        this.listSelectedHandler = handler;
    }
}
