/*
 * Runnable that moves a text field's cursor to a stored position, clamped into the text's current
 * range; both variant values do the same.
 */
package app.fragments;

import android.text.Editable;

import com.google.android.material.textfield.TextInputEditText;

public final class SelectionRunnable implements Runnable {
    public final int variant;
    public final TextInputEditText input;
    public final int position;

    /**
     * The arguments come in this order: field, position, then variant.
     */
    public SelectionRunnable(TextInputEditText textInputEditText, int i, int i2) {
        this.variant = i2;
        this.input = textInputEditText;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                TextInputEditText textInputEditText = this.input;
                Editable text = textInputEditText.getText();
                // Clamping to 0..length keeps setSelection in range: position 10 on text of length
                // 3 gives 3, -2 gives 0, and null text allows only 0.
                textInputEditText.setSelection(
                    kotlin.ranges.RangesKt.coerceIn(
                            this.position,
                            0,
                            text != null ? text.length() : 0
                    )
                );
                break;
            default:
                TextInputEditText textInputEditText2 = this.input;
                Editable text2 = textInputEditText2.getText();
                textInputEditText2.setSelection(
                    kotlin.ranges.RangesKt.coerceIn(
                            this.position,
                            0,
                            text2 != null ? text2.length() : 0
                    )
                );
                break;
        }
    }
}
