package app.input;

import android.view.View;

/**
 * Click listener of a search view's two buttons: 0 the close button (back to view mode, which
 * clears the query), 1 the search button (into edit mode, with the keyboard).
 */
public final class SearchClickListener implements View.OnClickListener {
    public final ViewEditSwitcher searchView;
    public final int kind;

    public SearchClickListener(ViewEditSwitcher searchView, int kind) {
        this.searchView = searchView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            ViewEditSwitcher.enterViewMode(searchView);
        } else {
            ViewEditSwitcher.enterEditMode(searchView);
        }
    }
}
