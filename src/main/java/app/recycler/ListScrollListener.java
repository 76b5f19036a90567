package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a list screen (kind 1: the item list, target its fragment). Like the
 * templates screen's EmptyScrollListener in the same place, it reacts to no scroll event.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ListScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
