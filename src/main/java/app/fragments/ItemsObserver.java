/*
 * Reacts to each new item list by sorting it and giving the budget adapter a fresh copy, then
 * redrawing every row. Afterwards it starts a SuspendAction on the IO dispatcher in the fragment's
 * lifecycle scope, passing the DAO and the fragment. Because of the copy, the adapter does not
 * hold the sorted list object returned by ListViewModel.
 */
package app.fragments;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.coroutine.SuspendAction;
import app.filter.BudgetListAdapter;

import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.viewmodels.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ItemsObserver implements Observer {

    public final BudgetListAdapter listAdapter;

    public final BudgetFragment fragment;

    public final ItemDao itemDao;

    public ItemsObserver(BudgetListAdapter listAdapter,
                         BudgetFragment fragment,
                         ItemDao itemDao) {
        this.listAdapter = listAdapter;
        this.fragment = fragment;
        this.itemDao = itemDao;
    }

    @Override
    public void onChanged(Object value) {
        // The emitted value must be a List; anything else makes the cast throw ClassCastException.
        List newItems = (List) value;

        // Sort the new items and copy them into the adapter's list.
        List sorted = ListViewModel.Companion.sort(newItems);
        ArrayList list = new ArrayList(sorted);

        this.listAdapter.setItems(list);
        this.listAdapter.notifyDataSetChanged();

        // Launch the follow-up work in the fragment's lifecycle scope.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this.fragment),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new SuspendAction(itemDao, fragment, null, 5)
        );
    }
}
