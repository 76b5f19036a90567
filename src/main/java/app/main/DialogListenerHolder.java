package app.main;

import androidx.lifecycle.b1_2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Wraps the listener that DateFilterClickListener registers with the range picker: the picked
 * range goes to it when the positive button is pressed.
 */
public final class DialogListenerHolder implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final b1_2 listener;

    public DialogListenerHolder(b1_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        listener.invoke(selection);
    }
}
