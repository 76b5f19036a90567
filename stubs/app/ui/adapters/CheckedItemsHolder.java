// Stand-in for androidx.appcompat.app.AlertController.AlertParams, whose checked-items array the
// library-only branch of ListEntityAdapter (AlertParams' multi-choice list adapter) reads; the real
// class sits inside the package-private AlertController and cannot be reached from here.
package app.ui.adapters;

public class CheckedItemsHolder {
    public boolean[] checkedItems;
}
