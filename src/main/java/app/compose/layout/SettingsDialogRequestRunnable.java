package app.compose.layout;

import android.widget.EditText;
import app.fragments.BarcodesFragment;
import app.input.KeyboardUtils;
import app.input.ViewEditSwitcher;
import com.misarel.shoppinglist.db.ProductBarcodeEntity;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 7 (ShoppingSuspendLambda 2, a scanned barcode that no product has yet on the barcodes
 * screen): the input panel opens for a new barcode (bindItem), takes the barcode with an empty name,
 * switches to editing and opens the keyboard on the name field.
 */
public final class SettingsDialogRequestRunnable implements Function0<Unit> {
    public final BarcodesFragment fragment;
    public final String barcode;
    public final EditText editText;
    public final int kind;

    public SettingsDialogRequestRunnable(BarcodesFragment fragment, String barcode, EditText editText, int kind) {
        this.fragment = fragment;
        this.barcode = barcode;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        fragment.binding.inputLayout.bindItem(new ProductBarcodeEntity(0L, barcode, "", 0.0, 0.0, null, 0L), false);
        BarcodeNameView nameView = fragment.binding.inputLayout.binding.itemName;
        nameView.setBarcode(barcode);
        nameView.setName("");
        ViewEditSwitcher.enterEditMode(nameView);
        KeyboardUtils.INSTANCE.focusAndShowKeyboard(fragment.requireContext(), editText);
        return Unit.INSTANCE;
    }
}
