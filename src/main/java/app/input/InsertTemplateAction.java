/*
 * Callback that saves entered values as a template through a background coroutine on the IO
 * dispatcher. Index 0 treats the target as an InputLayoutItem, launches TemplateCreateCoroutine
 * and shows a confirmation snackbar. Any other index treats it as an InputLayoutTemplate, launches
 * TemplateSaveCoroutine and hides the layout. The target is cast without checking, so the index
 * must match its real type.
 */
package app.input;

import android.widget.LinearLayout;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.input.InputLayoutItem;
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;

import app.ui.QuantityFormatter;

/**
 * Saves the entered values as a template, either from an item layout or from a template layout.
 */
public final class InsertTemplateAction implements Function0 {
    public final int index;
    public final InputLayoutBase target;
    public final String templateName;
    public final double price;
    public final double quantity;
    public final String unit;
    public final String category;
    public InsertTemplateAction(InputLayoutBase inputLayoutBase, String templateName, double price, double quantity, String unit, String category, int i) {
        this.index = i;
        this.target = inputLayoutBase;
        this.templateName = templateName;
        this.price = price;
        this.quantity = quantity;
        this.unit = unit;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // A target that is not an InputLayoutItem makes this cast throw
                // ClassCastException.
                InputLayoutItem item = (InputLayoutItem) this.target;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TemplateCreateCoroutine(item, this.templateName, this.price, this.quantity, this.unit, this.category, null));
                // The snackbar is shown right after launch, before the save has finished, so the
                // message does not confirm that the write succeeded.
                String message = item.getContext().getString(R.string.template_created);
                LinearLayout root = item.binding.getRoot();
                QuantityFormatter.showSnackbar(root, message);
                return Unit.INSTANCE;
            }
            default: {
                InputLayoutTemplate template = (InputLayoutTemplate) this.target;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TemplateSaveCoroutine(template, this.templateName, this.price, this.quantity, this.unit, this.category, null));
                // Hiding also runs without waiting for the coroutine.
                template.hide();
                return Unit.INSTANCE;
            }
        }
    }
}
