package app.billing;

import android.app.Activity;
import android.widget.EditText;
import app.input.KeyboardUtils;
import app.input.ViewEditSwitcher;
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;

/**
 * A scanned barcode that no product has yet (ShoppingSuspendLambda 4): the barcode name panel
 * takes the barcode with an empty name, switches to editing and opens the keyboard on the name.
 */
public final class NewBarcodeRunnable implements Runnable {
    public final BarcodeNameView view;
    public final Activity activity;
    public final String barcode;

    public NewBarcodeRunnable(BarcodeNameView view, Activity activity, String barcode) {
        this.view = view;
        this.activity = activity;
        this.barcode = barcode;
    }

    @Override
    public void run() {
        view.setBarcode(barcode);
        view.setName("");
        ViewEditSwitcher.enterEditMode(view);
        EditText editName = ((InputSubLayoutBarcodeNameEditBinding) view.getEditBinding()).editName;
        KeyboardUtils.INSTANCE.focusAndShowKeyboard(activity, editName);
    }
}
