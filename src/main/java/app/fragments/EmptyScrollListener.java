package app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import h5.d1_2;

/**
 * Scroll listener with an empty b, so every scroll event is ignored.
 */
public final class EmptyScrollListener extends d1_2 {
    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
    }
}
