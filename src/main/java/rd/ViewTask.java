package rd;

import android.widget.EditText;
import app.input.KeyboardUtils;
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;

/**
 * Delayed view work, picked by kind. Kind 5 (ShoppingSuspendLambda 4, a known barcode was scanned
 * into the barcode name panel): focuses the name field of the edit layout and shows the keyboard.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        BarcodeNameView view = (BarcodeNameView) this.target;
        EditText editName = ((InputSubLayoutBarcodeNameEditBinding) view.getEditBinding()).editName;
        KeyboardUtils.INSTANCE.focusAndShowKeyboard(view.getContext(), editName);
    }
}
