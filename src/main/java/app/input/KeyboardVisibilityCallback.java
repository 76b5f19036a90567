/*
 * Receives the keyboard state, true when shown, whenever the listener sees it change.
 */
package app.input;

public interface KeyboardVisibilityCallback {
    void onVisibilityChanged2(boolean z);
}
