package app.input;

import android.view.View;

import com.misarel.shoppinglist.ui.input.ResettingEditText;

import java.lang.ref.WeakReference;

/**
 * Focus listener of a {@link ResettingEditText} (kind 0): the text watcher is added while the field
 * has focus, so only typed changes reach the handler, and removed when focus leaves.
 */
public final class ResettingFocusListener implements View.OnFocusChangeListener {
    public final WeakReference<ResettingEditText> ref;
    public final ResettingEditText editText;
    public final int kind;

    public ResettingFocusListener(WeakReference<ResettingEditText> ref, ResettingEditText editText, int kind) {
        this.ref = ref;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ResettingEditText field = ref.get();
        if (field == null) return;
        if (hasFocus) {
            if (field.textWatcher == null) {
                field.lastText = String.valueOf(field.getText());
                field.textWatcher = new ResettingTextWatcher(field);
                field.addTextChangedListener(field.textWatcher);
            }
        } else {
            field.removeWatchers();
        }
    }
}
