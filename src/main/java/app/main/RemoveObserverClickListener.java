package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.content.DialogInterface;

import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;

/**
 * Deletes the list listId on any button that reaches it, because which is not checked.
 */
public final class RemoveObserverClickListener implements DialogInterface.OnClickListener {
    public final MainActivity fragment;
    public final long listId;

    public RemoveObserverClickListener(MainActivity fragment, long listId) {
        this.fragment = fragment;
        this.listId = listId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity fragment = this.fragment;
        ItemViewModel itemViewModel = fragment.itemViewModel;
        yg.k_2.b(itemViewModel);
        androidx.lifecycle.e0_2 listsLiveData = itemViewModel.getList();
        // itemViewModel and listsObserver must both be set. listsObserver is passed to
        // listsLiveData before DeleteListCoroutine is launched.
        ItemsObserver itemsObserver = fragment.listsObserver;
        yg.k_2.b(itemsObserver);
        listsLiveData.j(itemsObserver);
        ph.e_2 dispatcher = ih.k0_2.a;
        ih.b0_2.u(ih.b0_2.b(ph.d_2.c), null, new DeleteListCoroutine(fragment, this.listId, null), 3);
    }
}
