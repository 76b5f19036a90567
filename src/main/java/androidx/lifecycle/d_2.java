package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ProductBarcodeEntity;
import com.misarel.shoppinglist.ui.input.InputLayoutBarcode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.filter.BarcodeListAdapter;
import app.filter.ItemViewHolder;
import app.filter.MoveCheckedItemsCoroutineKt;
import app.fragments.BarcodesFragment;
import app.ui.QuantityFormatter;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One Function0 whose kind picks the body:
 * 18: completion of a copy started from a secondary screen (templates copied into a list from
 *     TemplatesActivity, ActionHandler 9): confirms it with a snackbar on the screen;
 * 20: the delayed flush of the item check animations (ItemAnimationListener): writes the pending
 *     check changes of the holder's adapter to the database on the IO dispatcher;
 * 22: the barcodes screen's sort button: shows the barcodes by product name, or newest first when
 *     they are by name already;
 * 24: done on the barcode panel's name field: saves the name for the shown barcode;
 * 28: editor action of the main toolbar's search field: hides the keyboard.
 */
public final class d_2 implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 20: {
                ItemViewHolder holder = (ItemViewHolder) this.target;
                app.filter.ItemListAdapter adapter = holder.getAdapter();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> MoveCheckedItemsCoroutineKt.moveCheckedItems(adapter, continuation));
                return Unit.INSTANCE;
            }
            case 22: {
                BarcodeListAdapter adapter = ((BarcodesFragment) this.target).adapter;
                List<ProductBarcodeEntity> sorted = new ArrayList<>(adapter.visibleItems);
                Collections.sort(sorted, (a, b) -> a.getProductName().compareToIgnoreCase(b.getProductName()));
                // Rows already in name order switch to the newest first, so the button toggles.
                if (sorted.equals(adapter.visibleItems)) {
                    Collections.sort(sorted, (a, b) -> Long.compare(b.getUpdateTime(), a.getUpdateTime()));
                }
                adapter.visibleItems = sorted;
                adapter.notifyDataChanged();
                return Unit.INSTANCE;
            }
            case 24: {
                ((InputLayoutBarcode) this.target).saveBarcode();
                return Unit.INSTANCE;
            }
            case 28: {
                View toolbar = (View) this.target;
                InputMethodManager imm = (InputMethodManager) toolbar.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Activity activity = (Activity) this.target;
                activity.runOnUiThread(() -> QuantityFormatter.showSnackbar(
                        activity.findViewById(android.R.id.content), activity.getString(R.string.items_copied)));
                return Unit.INSTANCE;
            }
        }
    }
}
