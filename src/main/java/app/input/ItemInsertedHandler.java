/*
 * Callback for an inserted item. Both index branches do the same steps: check that the argument is
 * not null, save it as an ItemEntity through the owning InputModeController, then call onShown on
 * the current input layout.
 */
package app.input;

import com.misarel.shoppinglist.db.InputEntity;
import com.misarel.shoppinglist.db.ItemEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Saves an inserted item and notifies the current input layout.
 */
public final class ItemInsertedHandler implements Function1 {
    public final int i;
    public final InputModeController owner;

    public ItemInsertedHandler(InputModeController owner, int index) {
        this.i = index;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((InputEntity) obj, "item");
                // The argument must be an ItemEntity; this cast throws for any other type.
                ItemEntity it = (ItemEntity) obj;
                owner.saveItem(it);
                owner.getCurrentInputLayout().onShown();
                break;
            default:
                Intrinsics.checkNotNullParameter((InputEntity) obj, "item");
                it = (ItemEntity) obj;
                owner.saveItem(it);
                owner.getCurrentInputLayout().onShown();
                break;
        }
        return Unit.INSTANCE;
    }
}
