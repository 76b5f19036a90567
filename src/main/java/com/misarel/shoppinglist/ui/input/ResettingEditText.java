/*
 * Text input field that carries an optional change callback and two ResettingTextWatcher slots,
 * and detaches both watchers when it leaves the window. A ResettingFocusListener is installed at
 * construction and is given the view both directly and through a WeakReference.
 */
package com.misarel.shoppinglist.ui.input;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;

import app.input.ResettingFocusListener;
import app.input.ResettingTextWatcher;

import kotlin.jvm.functions.Function0;

/**
 * TextInputEditText that removes its text watchers when detached from the window.
 */
public class ResettingEditText extends TextInputEditText {
    public static final int DEFAULT_FLAG = 0;
    public Function0 onTextChangedHandler;
    public ResettingTextWatcher textWatcher;
    public String lastText = "";
    public boolean resetting;
    public ResettingTextWatcher secondTextWatcher;

    public ResettingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        WeakReference weakReference = new WeakReference(this);
        
        // Set in the constructor, so every instance has the listener, including ones inflated from
        // XML.
        setOnFocusChangeListener(new ResettingFocusListener(weakReference, this, 0));
    }

    public final void removeWatchers() {
        if (this.textWatcher != null) {
            // Each watcher is removed from the field and its slot is cleared, so a repeat call
            // finds nulls and does nothing.
            removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
        }
        
        if (this.secondTextWatcher != null) {
            removeTextChangedListener(this.secondTextWatcher);
            this.secondTextWatcher = null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // super runs first, then the watchers are dropped, so text callbacks no longer reach them
        // after detach.
        removeWatchers();
    }

    public final void setOnTextChangedHandler(Function0 handler) {
        // Only stores the callback; a later call replaces it.
        this.onTextChangedHandler = handler;
    }
}
