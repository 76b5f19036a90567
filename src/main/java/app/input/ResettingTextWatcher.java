package app.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.misarel.shoppinglist.ui.input.ResettingEditText;

/**
 * Watcher a {@link ResettingEditText} holds while it has focus: a typed change that differs from
 * the last seen text runs the field's onTextChangedHandler. Nothing runs while the field is
 * resetting its text.
 */
public final class ResettingTextWatcher implements TextWatcher {
    public final ResettingEditText editText;

    public ResettingTextWatcher(ResettingEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = String.valueOf(s);
        if (editText.resetting || text.equals(editText.lastText)) return;
        editText.lastText = text;
        if (editText.onTextChangedHandler != null) {
            editText.onTextChangedHandler.invoke();
        }
    }
}
