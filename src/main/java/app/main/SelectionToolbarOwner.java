/*
 * Contract a host implements so SelectionToolbarController can reach its ListHolder and switch off
 * selection mode.
 */
package app.main;

import app.filter.ListHolder;

public interface SelectionToolbarOwner {
    ListHolder getListHolder();
    void setSelectionMode(boolean enabled);
    SelectionToolbarController getSelectionController();
    void onSelectionChanged();
}
