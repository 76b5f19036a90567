package app.input;

import com.misarel.shoppinglist.ui.input.InputLayoutGroupTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirms the folder name typed in the templates screen's folder panel (kind 1): the done
 * buttons and the keyboard's done action all run the panel's onNameDone.
 */
public final class FolderNameCallback implements Function0<Unit> {
    public final InputLayoutGroupTemplate layout;
    public final int kind;

    public FolderNameCallback(InputLayoutGroupTemplate layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        layout.onNameDone();
        return Unit.INSTANCE;
    }
}
