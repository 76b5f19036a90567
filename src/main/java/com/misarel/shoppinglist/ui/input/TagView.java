/*
 * Holds a high-priority flag in two modes from ViewEditSwitcher. The edit layout's checkbox is the
 * single state. The read-only layout shows a sign that is visible only while that checkbox is
 * checked, and the sign is synced when view mode starts and on setHighPriority.
 */
package com.misarel.shoppinglist.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.databinding.InputSubLayoutTagEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutTagViewBinding;

import app.input.ViewEditSwitcher;

/**
 * Custom view for managing tags with view/edit toggle.
 */
public final class TagView extends ViewEditSwitcher {

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is focused when editing starts.
     */
    @Override
    public final void onEditStarted() {
    }

    /**
     * Re-reads the checkbox, so a toggle made while editing shows up in the read-only layout.
     */
    @Override
    public final void onViewStarted() {
        ((InputSubLayoutTagViewBinding) getViewBinding()).itemHighPrioritySign.setVisibility(((InputSubLayoutTagEditBinding) getEditBinding()).checkboxHighPriority.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * The sign is set from the checkbox after setChecked, which keeps both layouts tied to one
     * value.
     */
    public final void setHighPriority(boolean highPriority) {
        ((InputSubLayoutTagEditBinding) getEditBinding()).checkboxHighPriority.setChecked(highPriority);
        ((InputSubLayoutTagViewBinding) getViewBinding()).itemHighPrioritySign.setVisibility(((InputSubLayoutTagEditBinding) getEditBinding()).checkboxHighPriority.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Titles are ignored by this view.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflated with this as parent for layout parameters, but not attached here.
        InputSubLayoutTagViewBinding binding = InputSubLayoutTagViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
        return binding;
    }

    @Override
    public final ViewBinding createEditBinding() {
        InputSubLayoutTagEditBinding binding = InputSubLayoutTagEditBinding.inflate(LayoutInflater.from(getContext()), this, false);
        return binding;
    }
}
