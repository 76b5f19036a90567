/*
 * Zero-argument callback that calls one refresh method on an InputLayoutItem, chosen by the index
 * fixed at construction. It returns Unit so it can be passed as a Kotlin Function0.
 */
package app.input;

import com.misarel.shoppinglist.ui.input.InputLayoutItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that forwards to one of the refresh methods of an {@link InputLayoutItem}, chosen by index.
 */
public final class InputLayoutItemAction implements Function0 {
    public final int index;
    public final InputLayoutItem item;
    public InputLayoutItemAction(InputLayoutItem inputLayoutItem, int i) {
        this.index = i;
        this.item = inputLayoutItem;
    }

    @Override
    public final Object invoke() {
        // Indices 0, 2, 3 and 5 refresh state, 1 and 4 refresh controls, and any other index, such
        // as 6 or -1, refreshes prices. Several indices share a target, so changing one branch
        // affects every caller built with that index.
        switch (this.index) {
            case 0:
                this.item.refreshState();
                return Unit.INSTANCE;
            case 1:
                this.item.refreshControls();
                return Unit.INSTANCE;
            case 2:
                this.item.refreshState();
                return Unit.INSTANCE;
            case 3:
                this.item.refreshState();
                return Unit.INSTANCE;
            case 4:
                this.item.refreshControls();
                return Unit.INSTANCE;
            case 5:
                this.item.refreshState();
                return Unit.INSTANCE;
            default:
                this.item.refreshPrices();
                return Unit.INSTANCE;
        }
    }
}
