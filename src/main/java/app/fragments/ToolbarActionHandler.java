/*
 * Runs a toolbar action of a templates screen when invoked. Kind 0 refreshes the expand-all icon,
 * kind 1 switches the adapter between custom and alphabetical sorting and submits the list again,
 * and any other kind asks before clearing all templates. It reads the owner fragment's adapter and
 * activity at call time and always returns Unit.
 */
package app.fragments;

import android.app.Activity;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;

import app.billing.NegativeClickListener;
import app.filter.TemplateListAdapter;
import app.main.DialogConfirmListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;

/**
 * Toolbar actions of a {@link TemplatesFragment}, chosen by {@code kind}.
 */
public final class ToolbarActionHandler implements kotlin.jvm.functions.Function0<Unit> {

    public final int kind;
    public final TemplatesFragment owner;

    public ToolbarActionHandler(TemplatesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        TemplatesFragment fragment = owner;
        switch (kind) {
            case 0: {
                fragment.updateExpandAllIcon();
                break;
            }
            case 1: {
                // Without an adapter, the sort toggle does nothing.
                if (fragment.adapter != null) {
                    TemplateListAdapter templateListAdapter = owner.adapter;
                    // CUSTOM becomes ALPHA and every other mode becomes CUSTOM, so repeated
                    // presses alternate between the two.
                    templateListAdapter.sortMode =
                            owner.adapter.sortMode == ItemViewModel.SortMode.CUSTOM  ?
                            ItemViewModel.SortMode.ALPHA : ItemViewModel.SortMode.CUSTOM;
                    // The activity comes from the adapter's weak reference; if it has been
                    // cleared, the icon stays unchanged but the new mode still applies.
                    Activity activity = (Activity) templateListAdapter.activityRef.get();
                    MaterialButton sortButton = null;
                    if (activity != null)
                        sortButton = activity.findViewById(R.id.button_sort);
                    // In ALPHA mode the button shows the custom-sort icon, otherwise the plain
                    // sort icon.
                    if (owner.adapter.sortMode == ItemViewModel.SortMode.ALPHA) {
                        if (sortButton != null)
                            sortButton.setIconResource(R.drawable.ic_sort_custom);
                    } else {
                        if (sortButton != null)
                            sortButton.setIconResource(R.drawable.ic_sort);
                    }
                    // The full item list is submitted again only after the mode has changed.
                    templateListAdapter.submitItems(templateListAdapter.allItems);
                }
                break;
            }
            default: {
                var context = fragment.requireActivity();
                // The DAO is fetched before the dialog opens and handed to the confirm listener,
                // which runs only when Yes is pressed.
                ItemDao db = ItemDatabase.Companion.getInstance(context).itemDao();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(R.string.dialog_clear_templates);
                builder.setMessage(R.string.dialog_clear_templates_ask);
                builder.setPositiveButton(R.string.dialog_yes, new DialogConfirmListener(db, fragment, 1));
                builder.setNegativeButton(R.string.dialog_no, new NegativeClickListener(17));
                builder.show();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
