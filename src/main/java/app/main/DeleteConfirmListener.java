/*
 * Positive-button handler for MainActivity's confirmation dialogs. Kind 0 calls
 * ItemViewModel.deleteAllItems for the current list and then selectTabForList with that id; any
 * other kind starts clearCheckedCoroutine on a new IO coroutine scope.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.content.DialogInterface;

import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;

public final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity fragment;

    public DeleteConfirmListener(MainActivity fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                // Read once, so the deletion and the tab selection use the same id.
                long clearedListId = this.fragment.getCurrentListId();
                ItemViewModel itemViewModel = this.fragment.itemViewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(itemViewModel);
                itemViewModel.deleteAllItems(clearedListId);
                this.fragment.selectTabForList(clearedListId);
                break;
            }
            default: {
                // Launched on a fresh scope bound to Dispatchers.IO, so the dialog callback
                // returns at once and the work runs off the main thread.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, cont) -> ClearCheckedCoroutineKt.clearCheckedCoroutine(fragment, cont));
            }
        }
    }
}
