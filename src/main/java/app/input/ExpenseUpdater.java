/*
 * Runs one update action on an expense input layout each time it is invoked, chosen by the index
 * fixed at construction. Index 1 or 5 calls update. Index 3 recomputes the unit price from the
 * total price and the quantity. Index 0, 2, 4 or any other value calls refresh. Every branch
 * returns Unit.INSTANCE, as a Kotlin no-result callback must.
 */
package app.input;

import com.misarel.shoppinglist.databinding.InputLayoutExpenseBinding;
import com.misarel.shoppinglist.ui.input.InputLayoutExpense;
import com.misarel.shoppinglist.ui.input.QuantityView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ExpenseUpdater implements Function0<Object> {
    // selects which of the merged callbacks this instance runs
    public final int caseIndex;
    public final InputLayoutExpense expenseView;


    public ExpenseUpdater(InputLayoutExpense inputLayoutExpense, int i) {
        this.caseIndex = i;
        expenseView = inputLayoutExpense;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                expenseView.refresh();
                return Unit.INSTANCE;
            case 1:
                expenseView.update();
                return Unit.INSTANCE;
            case 2:
                expenseView.refresh();
                return Unit.INSTANCE;
            case 3:
                InputLayoutExpenseBinding inputLayoutExpenseBinding = expenseView.binding;
                double price = inputLayoutExpenseBinding.itemTotalPrice.getPrice();
                QuantityView view = inputLayoutExpenseBinding.itemQuantity;
                Intrinsics.checkNotNullExpressionValue(view, "itemQuantity");
                // The unit price is the total divided by the quantity that
                // currentOrDefaultQuantity returns. For example, a total of 6.0 with a quantity of
                // 3 gives 2.0.
                double currentOrDefaultQuantity = price / view.currentOrDefaultQuantity();
                // The price field is left alone while it has focus, so the user's own typing is
                // not overwritten. It is written only when the value differs, which skips a set
                // that would change nothing.
                if (!inputLayoutExpenseBinding.itemPrice.isFocused() && currentOrDefaultQuantity != inputLayoutExpenseBinding.itemPrice.getPrice()) {
                    inputLayoutExpenseBinding.itemPrice.setPrice(currentOrDefaultQuantity);
                }
                return Unit.INSTANCE;
            case 4:
                expenseView.refresh();
                return Unit.INSTANCE;
            case 5:
                expenseView.update();
                return Unit.INSTANCE;
            default:
                expenseView.refresh();
                return Unit.INSTANCE;
        }
    }
}
