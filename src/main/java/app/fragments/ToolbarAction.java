/*
 * Groups three trash-screen toolbar actions into one Function0, chosen by the action number fixed
 * at construction. Action 0 refreshes the fragment's expand-all icon, 1 flips the adapter between
 * custom and alphabetical sort, and any other value asks for confirmation before clearing the
 * trash. Each branch returns Unit.INSTANCE.
 */
package app.fragments;

import android.app.Activity;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;

import java.util.List;

import app.billing.NegativeClickListener;
import app.filter.TrashAdapter;
import app.main.DialogConfirmListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolbarAction implements Function0 {
    /**
     * Fixed at construction; 0 and 1 pick their own branches and every other value falls through
     * to the clear-trash dialog.
     */
    public final int action;
    public final TrashFragment fragment;

    public ToolbarAction(TrashFragment trashFragment, int i) {
        this.action = i;
        this.fragment = trashFragment;
    }

    @Override
    public final Object invoke() {
        MaterialButton materialButton;
        switch (action) {
            case 0:
                this.fragment.updateExpandAllIcon();
                return Unit.INSTANCE;
            case 1:
                // A null adapter, before the fragment has built one, makes the sort toggle do
                // nothing.
                TrashAdapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    ItemViewModel.SortMode sortMode = adapter.sortMode;
                    ItemViewModel.SortMode sortMode2 = ItemViewModel.SortMode.CUSTOM;
                    // Toggle: CUSTOM becomes ALPHA, and ALPHA or any other mode becomes CUSTOM.
                    adapter.sortMode = sortMode == sortMode2 ? ItemViewModel.SortMode.ALPHA : sortMode2;
                    // activityRef may give null; then, or when the sort button is absent, the icon
                    // update is skipped but the items are still passed back to the adapter.
                    Activity activity = (Activity) adapter.activityRef.get();
                    if (activity == null
                            || (materialButton = (MaterialButton) activity.findViewById(R.id.button_sort)) == null) {
                        materialButton = null;
                    }
                    // ALPHA shows ic_sort_custom, and every other mode shows ic_sort.
                    if (adapter.sortMode == ItemViewModel.SortMode.ALPHA) {
                        if (materialButton != null) {
                            materialButton.setIconResource(R.drawable.ic_sort_custom);
                        }
                    } else if (materialButton != null) {
                        materialButton.setIconResource(R.drawable.ic_sort);
                    }
                    // Passing allItems back to setItems hands the adapter its full list again
                    // after sortMode has changed.
                    List list = adapter.allItems;
                    adapter.setItems(list);
                }
                return Unit.INSTANCE;
            default:
                TrashFragment trashFragment = this.fragment;
                androidx.fragment.app.FragmentActivity activity2 = trashFragment.requireActivity();
                ItemDao itemDao = ItemDatabase.Companion.getInstance(activity2).itemDao();
                // Nothing is deleted here. The dialog only asks; the positive button's listener
                // gets the DAO and the fragment, and the negative button gets its own listener.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity2);
                builder.setTitle(R.string.dialog_clear_trash);
                builder.setMessage(R.string.dialog_clear_trash_ask);
                builder.setPositiveButton(R.string.dialog_yes, new DialogConfirmListener(itemDao, trashFragment, 2));
                builder.setNegativeButton(R.string.dialog_no, new NegativeClickListener(18));
                builder.show();
                return Unit.INSTANCE;
        }
    }
}
