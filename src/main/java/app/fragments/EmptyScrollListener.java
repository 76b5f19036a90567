package app.fragments;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener with an empty onScrolled, so every scroll event is ignored.
 */
public final class EmptyScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
