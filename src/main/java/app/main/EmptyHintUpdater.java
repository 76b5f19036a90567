/*
 * Callback that receives an expanded flag as a Boolean and returns Unit. Kind 0 shows or hides the
 * current list fragment's empty-list hint and forwards the negated flag to onFabMenuToggled; any
 * other kind stores the flag in MainActivity.fabMenuExpanded.
 */
package app.main;

import android.view.View;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import com.misarel.shoppinglist.databinding.ListLayoutBinding;

import app.filter.ItemListAdapter;
import app.fragments.ItemListFragment;
import kotlin.jvm.functions.Function1;

public final class EmptyHintUpdater implements Function1<Object, Object> {
      public final int kind;
    public final MainActivity fragment;

    public EmptyHintUpdater(MainActivity fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        // A non-Boolean input throws ClassCastException; a null one throws when unboxed below or
        // at value.getClass().
        Boolean value = (Boolean) input;
        switch (kind) {
        case 0: {
            boolean expanded = value;
            ItemListFragment listFragment = this.fragment.getCurrentListFragment();
            // Does nothing when no fragment is current or it has no view yet, so neither the hint
            // nor onFabMenuToggled changes.
            if (listFragment != null && listFragment.isAdded() && listFragment.getView() != null) {
                if (listFragment.isAdded() && listFragment.getView() != null) {
                    ItemListAdapter adapter = listFragment.adapter;
                    Integer itemCount;
                    if (adapter != null) {
                        itemCount = adapter.items.size();
                    } else {
                        itemCount = null;
                    }
                    // itemCount is null only when the adapter is null, and then this throws, so
                    // the adapter must be set once the view exists.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(itemCount);
                    // The empty-list hint shows only for an empty list while the menu is closed
                    if (itemCount.intValue() == 0 && !expanded) {
                        // Reached only for 0 items with expanded false; 0 items while expanded, or
                        // 3 items in either state, take the GONE branch.
                        ListLayoutBinding binding = listFragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.hintNoItems.setVisibility(View.VISIBLE);
                    } else {
                        ListLayoutBinding binding = listFragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.hintNoItems.setVisibility(View.GONE);
                    }
                }
                // Gets the negated flag: expanded true passes false.
                listFragment.onFabMenuToggled(0, !expanded);
            }
            break;
        }
        default:
            value.getClass();
            fragment.fabMenuExpanded.setValue(value);
        } return kotlin.Unit.INSTANCE;
    }
}
