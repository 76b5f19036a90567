/*
 * Click listener for the barcode input layout whose action is picked by the index given at
 * construction. Index 0 starts BarcodeClickCoroutine on the IO dispatcher. Any other index hides
 * the layout and reports the hidden state.
 */
package app.input;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
        switch (index) {
            case 0:
                // Each click builds a new scope on the IO dispatcher and launches with the default
                // start, so the coroutine is scheduled at once.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BarcodeClickCoroutine(barcode, null));
                break;
            default:
                // Hiding comes before the handler call, so the handler sees the layout already
                // hidden.
                barcode.hide();
                barcode.getOnShowOrHideHandler().invoke(false);
                break;
        }
    }
}
