/*
 * Runs after items are moved. It shows the items_moved message in a snackbar on the activity's
 * root view, then launches a refresh coroutine for the moved items on the IO dispatcher, and then
 * dismisses the list-selection dialog. The snackbar and the dismissal happen on the calling
 * thread. The refresh runs on its own and is not awaited.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.QuantityFormatter;
import app.ui.SelectListDialog;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.ActivityMainBinding;
import com.misarel.shoppinglist.db.ItemDao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsMovedAction implements Function0 {
    public final MainActivity activity;
    public final SelectListDialog dialog;
    public final ItemDao itemDao;
    public final List items;

    public ItemsMovedAction(MainActivity mainActivity, SelectListDialog dialog, ItemDao itemDao, List items) {
        this.activity = mainActivity;
        this.dialog = dialog;
        this.itemDao = itemDao;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        String string = activity.getString(R.string.items_moved);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ActivityMainBinding activityMainBinding = activity.binding;
        // binding is a late-initialized property, so a null here makes the Kotlin runtime throw
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DrawerLayout root = activityMainBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        QuantityFormatter.showSnackbar(root, string);
        // A new CoroutineScope is built on every call, so the refresh job is not tied to the
        // activity's lifecycle and is not cancelled with it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> ItemsRefreshCoroutineKt.itemsRefreshCoroutine(activity, itemDao, items, cont));
        // The dialog is dismissed right after the launch, without waiting for the refresh to
        // finish.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
