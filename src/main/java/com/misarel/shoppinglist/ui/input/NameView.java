/*
 * Edits an item name in two modes from ViewEditSwitcher. The edit layout holds the text field, and
 * the read-only layout's label is copied from that field when view mode starts. The edit field is
 * the single source of the name, and setName writes both layouts so they agree in either mode.
 * Both layouts carry a done button, and its visibility is recomputed from the trimmed text and
 * showButtonDone. One PendingActionCoroutine watcher is kept in textWatcher and is removed when it
 * is replaced or when the view leaves the window.
 */
package com.misarel.shoppinglist.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.misarel.shoppinglist.databinding.InputSubLayoutNameEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutNameViewBinding;

import kotlin.text.StringsKt;

import app.input.EditorActionCallback;
import app.input.PendingActionCoroutine;
import app.input.ViewEditSwitcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Custom view for inputting names with view/edit toggle.
 */
public final class NameView extends ViewEditSwitcher {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Held so the exact listener instance can be removed later; null when none is installed.
     */
    public PendingActionCoroutine textWatcher;
    /**
     * Starts true, so the done buttons depend only on the text until setShowButtonDone(false) is
     * called.
     */
    public boolean showButtonDone = true;

    public NameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onEditStarted() {
        ((InputSubLayoutNameEditBinding) getEditBinding()).editName.requestFocus();
    }

    /**
     * Copies the live edit text, so the read-only label shows what was typed, not the last value
     * passed to setName.
     */
    @Override
    public final void onViewStarted() {
        ((InputSubLayoutNameViewBinding) getViewBinding()).textName
                .setText(((InputSubLayoutNameEditBinding) getEditBinding()).editName.getText());
    }

    public final void updateDoneButtonVisibility() {
        // The button shows only when the name check is non-empty and showButtonDone is true.
        boolean isEmpty = StringsKt.isBlank(StringsKt.trim(String.valueOf(((InputSubLayoutNameEditBinding) getEditBinding()).editName.getText())).toString());
        // The text is trimmed and then checked for blank, so "  " hides the buttons while " milk "
        // shows them. One visibility value is applied to both buttons, so the view and edit
        // layouts always agree.
        int visibility = isEmpty || !showButtonDone ? android.view.View.GONE : android.view.View.VISIBLE;

        ((InputSubLayoutNameEditBinding) getEditBinding()).buttonNewItemDone.setVisibility(visibility);
        ((InputSubLayoutNameViewBinding) getViewBinding()).buttonNewItemDone.setVisibility(visibility);
    }

    /** Closes the name field's suggestion popup, when the field has one. */
    public final void dismissDropDown() {
        android.view.View field = getEditText();
        if (field instanceof android.widget.AutoCompleteTextView) {
            ((android.widget.AutoCompleteTextView) field).dismissDropDown();
        }
    }

    public final InputSubLayoutNameEditBinding getNameEditBinding() {
        return (InputSubLayoutNameEditBinding) getEditBinding();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removing the watcher stops callbacks after detach, and clearing the field keeps
        // setupTextWatcher from removing it a second time.
        if (textWatcher != null) {
            ((InputSubLayoutNameEditBinding) getEditBinding()).editName.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    /**
     * Setting the edit text also fires any installed text watcher, since EditText reports
     * programmatic changes to its listeners.
     */
    public final void setName(String name) {
        ((InputSubLayoutNameViewBinding) getViewBinding()).textName.setText(name);
        ((InputSubLayoutNameEditBinding) getEditBinding()).editName.setText(name);
    }

    public final void setShowButtonDone(boolean show) {
        this.showButtonDone = show;
        // Recomputed at once, so the new flag takes effect without waiting for a text change.
        updateDoneButtonVisibility();
    }

    public final TextInputEditText getEditText() {
        return ((InputSubLayoutNameEditBinding) getEditBinding()).editName;
    }

    /**
     * Both titles are set, so the label stays the same when the mode switches.
     */
    @Override
    public void setTitle(String title) {
        ((InputSubLayoutNameViewBinding) getViewBinding()).textNameTitle.setText(title);
        ((InputSubLayoutNameEditBinding) getEditBinding()).textNameTitle.setText(title);
    }

    /**
     * onDone runs from the keyboard's editor action and both done buttons; name changes are
     * reported through setupTextWatcher.
     */
    public final void setupHandlers(Function0 onTextChanged, Function0 onDone, Function1 onItemSelected) {
        ((InputSubLayoutNameEditBinding) getEditBinding()).editName.setOnEditorActionListener(new EditorActionCallback(1, onDone));
        ((InputSubLayoutNameEditBinding) getEditBinding()).buttonNewItemDone.setOnClickListener(v -> onDone.invoke());
        ((InputSubLayoutNameViewBinding) getViewBinding()).buttonNewItemDone.setOnClickListener(v -> onDone.invoke());
    }

    public final void setupTextWatcher(Function1 onAfterTextChanged) {
        // Any previous watcher is removed first, so repeated calls never stack listeners on the
        // field.
        if (textWatcher != null) {
            ((InputSubLayoutNameEditBinding) getEditBinding()).editName.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }

        textWatcher = new PendingActionCoroutine(onAfterTextChanged, 1);
        ((InputSubLayoutNameEditBinding) getEditBinding()).editName.addTextChangedListener(textWatcher);
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflated with this as parent only for layout parameters; attachToRoot is false, so
        // nothing is added to the view here.
        InputSubLayoutNameViewBinding binding = InputSubLayoutNameViewBinding.inflate(
                LayoutInflater.from(getContext()), this, false);
        return binding;
    }

    @Override
    public final ViewBinding createEditBinding() {
        // Same inflation rule as the view layout; this layout holds the edit field, its title and
        // its done button.
        InputSubLayoutNameEditBinding binding = InputSubLayoutNameEditBinding.inflate(
                LayoutInflater.from(getContext()), this, false);
        return binding;
    }
}
