// Stand-in for Material's dropdown-menu end-icon delegate (library internal, renamed; the release
// build's name for it read as CurrencyFragment), touched only by ClickDispatcher kind 1 and
// TouchDispatcher kind 0.
package app.ui.listeners;

public class DropdownMenuDelegate {
    public long lastTouchTime;
    public boolean isQuickRepeat;

    public void commit() {
    }
}
