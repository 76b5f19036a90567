package app.input;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Editor-action listener shared by the input fields: 1 name, 2 price, 3 quantity, 4 search. Each
 * kind runs its action and consumes the editor action, whatever its action ID.
 */
public final class EditorActionCallback implements TextView.OnEditorActionListener {
    public final int kind;
    public final Function0<?> action;

    public EditorActionCallback(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        action.invoke();
        return true;
    }
}
