// Stand-in for Material's password-toggle end-icon delegate (library internal, renamed), touched
// only by ClickDispatcher kind 2.
package app.ui.listeners;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
