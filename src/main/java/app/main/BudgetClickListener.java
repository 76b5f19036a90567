/*
 * Click handler that copies the budget of the list currently shown in MainActivity into a price
 * input. It reads the current list id, looks up that list's ListEntity in listViewCache, takes
 * getBudget and passes it with the input to TransformingPriceEditText.setPriceOrClear.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.view.View;

import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText;

public final class BudgetClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; kind 1 and every other value run the same steps.
     */
    public final int kind;
    public final MainActivity fragment;
    public final TransformingPriceEditText priceInput;

    public BudgetClickListener(MainActivity fragment, TransformingPriceEditText text, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.priceInput = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                MainActivity fragment = this.fragment;
                long listId = fragment.getCurrentListId();
                Object listEntity = fragment.listViewCache.get(listId);
                // Throws when listViewCache has no entry for the current id, so the shown list
                // must be cached before a click.
                kotlin.jvm.internal.Intrinsics.checkNotNull(listEntity);
                double value = ((ListEntity) listEntity).getBudget();
                TransformingPriceEditText input = priceInput;
                TransformingPriceEditText.setPriceOrClear(input, value);
                break;
            }
            case 1: {
                MainActivity fragment = this.fragment;
                long listId = fragment.getCurrentListId();
                Object listEntity = fragment.listViewCache.get(listId);
                kotlin.jvm.internal.Intrinsics.checkNotNull(listEntity);
                double value = ((ListEntity) listEntity).getBudget();
                TransformingPriceEditText input = priceInput;
                TransformingPriceEditText.setPriceOrClear(input, value);
            }
        }
}
}
