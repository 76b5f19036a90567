package app.fragments;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Given to the items adapter of an {@link ItemListFragment}. Kind 1 (the only one used) receives
 * whether the displayed list has items and switches between the list and the empty hint, like
 * TemplatesCallback kind 1 does for the templates screen.
 */
public final class ItemListAction implements Function1<Object, Unit> {
    public final ItemListFragment fragment;
    public final int kind;

    public ItemListAction(ItemListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object hasItems) {
        if (fragment.isActive()) {
            boolean notEmpty = (Boolean) hasItems;
            fragment.binding.hintNoItems.setVisibility(notEmpty ? View.GONE : View.VISIBLE);
            fragment.binding.recyclerView.setVisibility(notEmpty ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
