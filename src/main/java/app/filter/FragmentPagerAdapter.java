package app.filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.ItemListFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pages of the main pager: one fragment per list, keyed by item id. FragmentStateAdapter keeps the
 * fragments, their saved states and their containers; item ids follow fragments, not positions,
 * so its bookkeeping stays valid when pages move (it sets stable ids itself).
 */
public final class FragmentPagerAdapter extends FragmentStateAdapter {
    public ArrayList fragments;
    public ArrayList itemIds;
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;

    public FragmentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final long getItemId(int position) {
        // The fragment's hashCode is the item id. containsItem compares the same value, so the two
        // must stay in step.
        return ((Fragment) this.fragments.get(position)).hashCode();
    }

    public final void addItem(ItemListFragment itemListFragment, long id) {
        // itemIds and fragments are both inserted at the front so their positions stay in step.
        this.itemIds.add(0, Long.valueOf(id));
        ArrayList fragments = this.fragments;
        fragments.add(0, itemListFragment);
        notifyItemRangeInserted(0, 1);
        notifyItemRangeChanged(0, fragments.size(), null);
    }

    @Override
    public final boolean containsItem(long id) {
        Object next;
        ArrayList arrayList = this.fragments;
        // An empty list contains nothing. Otherwise this is a linear scan comparing hashCode.
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        Iterator it = this.fragments.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
            next = it.next();
        } while (((Fragment) next).hashCode() != id);
        return true;
    }
}
