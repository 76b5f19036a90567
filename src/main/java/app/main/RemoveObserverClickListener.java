/*
 * Dialog button handler that deletes one list. It detaches MainActivity.listsObserver from
 * ItemViewModel.getList(), then runs deleteListCoroutine for listId on a new IO coroutine scope.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.content.DialogInterface;

import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;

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
        // Both itemViewModel and listsObserver must be set, or checkNotNull throws before anything
        // is removed.
        kotlin.jvm.internal.Intrinsics.checkNotNull(itemViewModel);
        androidx.lifecycle.LiveData listsLiveData = itemViewModel.getList();
        ItemsObserver itemsObserver = fragment.listsObserver;
        kotlin.jvm.internal.Intrinsics.checkNotNull(itemsObserver);
        // Removed on the calling thread before the coroutine starts, so list changes made by the
        // deletion are not delivered to that observer while it stays detached.
        listsLiveData.removeObserver(itemsObserver);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> DeleteListCoroutineKt.deleteListCoroutine(fragment, this.listId, cont));
    }
}
