/*
 * Click listener that hides the template layout and then reports false to its show-or-hide
 * handler. Both index branches do the same thing, so the index has no effect on behaviour.
 */
package app.input;

import android.view.View;

import com.misarel.shoppinglist.ui.input.InputLayoutTemplate;

/**
 * Click listener that hides the template layout.
 */
public final class TemplateCancelClickListener implements View.OnClickListener {
    public final int index;
    public final InputLayoutTemplate template;
    public TemplateCancelClickListener(InputLayoutTemplate inputLayoutTemplate, int i) {
        this.index = i;
        this.template = inputLayoutTemplate;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                // Hiding first means the handler sees the layout already hidden.
                this.template.hide();
                this.template.getOnShowOrHideHandler().invoke(Boolean.FALSE);
                return;
            default:
                this.template.hide();
                this.template.getOnShowOrHideHandler().invoke(Boolean.FALSE);
                return;
        }
    }
}
