package app.input;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/**
 * Text watcher of the name fields (kind 1): after each change the handler gets the changed Editable.
 */
public final class PendingActionCoroutine implements TextWatcher {
    public final Function1 handler;
    public final int kind;

    public PendingActionCoroutine(Function1 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.invoke(s);
    }
}
