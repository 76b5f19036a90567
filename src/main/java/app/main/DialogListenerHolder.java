package app.main;

import androidx.lifecycle.b1_2;

/**
 * Wraps the listener that DateFilterClickListener registers with the range picker.
 */
public final class DialogListenerHolder {
    public final b1_2 listener;

    public DialogListenerHolder(b1_2 listener) {
        this.listener = listener;
    }
}
