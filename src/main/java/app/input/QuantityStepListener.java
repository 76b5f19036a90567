package app.input;

import android.view.View;

import com.misarel.shoppinglist.ui.input.QuantityView;

import kotlin.jvm.functions.Function0;

/**
 * The quantity field's minus (kind 0) and plus (kind 1) buttons: step the quantity by one, then
 * report the change. Minus never goes below one step.
 */
public final class QuantityStepListener implements View.OnClickListener {
    public final QuantityView quantityView;
    public final Function0<?> onChanged;
    public final int kind;

    public QuantityStepListener(QuantityView quantityView, Function0<?> onChanged, int kind) {
        this.quantityView = quantityView;
        this.onChanged = onChanged;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        double quantity = QuantityView.getCurrentQuantity(quantityView);
        double newQuantity = kind == 0 ? (quantity > 1.0d ? Math.max(1.0d, quantity - 1.0d) : quantity) : quantity + 1.0d;
        quantityView.setQuantity(QuantityView.roundToDecimals(newQuantity, 3));
        if (onChanged != null) {
            onChanged.invoke();
        }
    }
}
