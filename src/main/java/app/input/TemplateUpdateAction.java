/*
 * Zero-argument callback tied to an InputLayoutTemplate, with its action picked by a constructor
 * index; most indices call saveTemplate or updateTotalPrice. Index 3 reads the template's binding
 * directly to work back from the total price and quantity, so it needs the binding to exist.
 */
package app.input;

import com.misarel.shoppinglist.databinding.InputLayoutTemplateBinding;
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate;
import com.misarel.shoppinglist.ui.input.QuantityView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that refreshes an {@link InputLayoutTemplate}, chosen by index; one index recomputes the unit price from the total.
 */
public final class TemplateUpdateAction implements Function0 {
    public final int index;
    public final InputLayoutTemplate template;
    public TemplateUpdateAction(InputLayoutTemplate inputLayoutTemplate, int i) {
        this.index = i;
        this.template = inputLayoutTemplate;
    }

    @Override
    public final Object invoke() {
        // Indices 0, 2 and 4 and the default save the template, 1 and 5 update the total price, and 3
        // derives the unit price.
        switch (this.index) {
            case 0:
                this.template.saveTemplate();
                return Unit.INSTANCE;
            case 1:
                this.template.updateTotalPrice();
                return Unit.INSTANCE;
            case 2:
                this.template.saveTemplate();
                return Unit.INSTANCE;
            case 3: {
                InputLayoutTemplateBinding binding = this.template.binding;
                double totalPrice = binding.itemTotalPrice.getPrice();
                QuantityView itemQuantity = binding.itemQuantity;
                // For a total of 6.0 and a quantity of 4.0 the unit price is 1.5. A zero quantity
                // gives Infinity or NaN, because this is floating-point division and not an
                // exception.
                double unitPrice = totalPrice / QuantityView.getCurrentQuantity(itemQuantity);
                // The price field is left alone while the user is typing in it. Writing only when
                // the value differs avoids a redundant set.
                if (!binding.itemPrice.isFocused() && unitPrice != binding.itemPrice.getPrice()) {
                    binding.itemPrice.setPrice(unitPrice);
                }
                return Unit.INSTANCE;
            }
            case 4:
                this.template.saveTemplate();
                return Unit.INSTANCE;
            case 5:
                this.template.updateTotalPrice();
                return Unit.INSTANCE;
            default:
                this.template.saveTemplate();
                return Unit.INSTANCE;
        }
    }
}
