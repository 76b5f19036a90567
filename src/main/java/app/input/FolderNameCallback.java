package app.input;

import com.misarel.shoppinglist.ui.input.InputLayoutGroupTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirms the name typed in the template folder panel (kind 1): the done buttons and the
 * keyboard's editor action all run it.
 */
public final class FolderNameCallback implements Function0<Unit> {
    public final InputLayoutGroupTemplate panel;
    public final int kind;

    public FolderNameCallback(InputLayoutGroupTemplate panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        panel.onNameDone();
        return Unit.INSTANCE;
    }
}
