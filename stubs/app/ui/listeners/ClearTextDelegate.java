// Stand-in for Material's clear-text end-icon delegate (library internal, renamed), touched only by
// ClickDispatcher kind 0.
package app.ui.listeners;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
