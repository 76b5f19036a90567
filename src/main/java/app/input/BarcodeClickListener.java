package app.input;

import android.view.View;

import com.misarel.shoppinglist.ui.input.InputLayoutBarcode;

/**
 * Click listener for the barcode input layout.
 */
public final class BarcodeClickListener implements View.OnClickListener {
    public final InputLayoutBarcode barcode;
    public final int index;

    public BarcodeClickListener(InputLayoutBarcode barcode, int index) {
        this.barcode = barcode;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 hands off BarcodeClickCoroutine. Any other index hides the layout, then reports
        // false to the show/hide handler.
        switch (index) {
            case 0:
                ih.b0_2.u(ih.b0_2.b(ph.d_2.c), null, new BarcodeClickCoroutine(barcode, null), 3);
                break;
            default:
                barcode.hide();
                barcode.getOnShowOrHideHandler().invoke(false);
                break;
        }
    }
}
