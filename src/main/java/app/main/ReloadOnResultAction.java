/*
 * Function0 that clears the selection of the ListHolder it holds and returns Unit; kind 0 and
 * every other kind do exactly the same.
 */
package app.main;

import app.filter.ListHolder;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;
import com.misarel.shoppinglist.ui.activities.TrashBinActivity;

public final class ReloadOnResultAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    /**
     * Must be non-null; invoke calls clearSelection on it unconditionally.
     */
    public final ListHolder adapter;

    public ReloadOnResultAction(ListHolder adapter, int i) {
        this.kind = i;
        this.adapter = adapter;
    }

    @Override
    public final kotlin.Unit invoke() {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ListHolder adapter = this.adapter;
        switch (kind) {
            case 0: {
                int templatesMarker = TemplatesActivity.initMarker;
                adapter.clearSelection();
            } break;
            default: {
                int trashMarker = TrashBinActivity.initMarker;
                adapter.clearSelection();
            }
        }
        // Always the Unit singleton, whatever the kind.
        return unit;
    }
}
