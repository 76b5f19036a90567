package app.input;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener of a name field's done buttons: 2 the edit-mode button, 3 the view-mode button.
 * Both run the same action, as the field's editor action does.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0<?> action;

    public ButtonClickListener(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.invoke();
    }
}
