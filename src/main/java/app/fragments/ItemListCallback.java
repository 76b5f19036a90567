package app.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Given to the items adapter of an {@link ItemListFragment}. Kind 0 (the only one used) refreshes
 * the expand-all icon after the adapter has changed its folders, like the other screens' kind-0
 * toolbar actions.
 */
public final class ItemListCallback implements Function0<Unit> {
    public final ItemListFragment fragment;
    public final int kind;

    public ItemListCallback(ItemListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (fragment.isActive()) {
            fragment.updateExpandAllIcon();
        }
        return Unit.INSTANCE;
    }
}
