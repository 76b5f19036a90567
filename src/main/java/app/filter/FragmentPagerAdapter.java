package app.filter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.pz1;

import app.fragments.ItemListFragment;

import collection.CompactSet;
import collection.CompactSetIterator;
import collection.LongArrayMap;
import compat.ViewHelper;
import errors.Failures;
import fragment.Fragment;
import fragment.FragmentManager;
import fragment.FragmentStateManager;
import fragment.LifecycleCallbackHolder;
import fragment.SavedState;
import fragment.Transaction;
import hooks.ViewCreatedCallback;
import intrinsics.Intrinsics;
import observers.StateObserver;
import pager.FragmentViewHolder;
import pager.ListChangeObserver;
import pager.PageChangeCallback;
import recycler.FilterTarget;
import recycler.ItemChangeObservable;
import recycler.ViewHolder;
import store.FragmentStore;
import text.Strings;
import util.EventDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pages hold fragments keyed by item id. fragmentsById maps id to fragment, savedStates maps id to
 * saved state, and boundIds maps id to the container view id holding it.
 */
public final class FragmentPagerAdapter extends FilterTarget {
    public pz1 mediator;
    public ArrayList fragments;
    public ArrayList itemIds;
    public final LongArrayMap fragmentsById = new LongArrayMap(null);
    public final LongArrayMap savedStates = new LongArrayMap(null);
    public final LongArrayMap boundIds = new LongArrayMap(null);
    public final EventDispatcher transactionGuard;
    public boolean dataSetChangePending;
    public boolean pendingUpdate;
    public final FragmentManager fragmentManager;
    public final androidx.lifecycle.y_2 lifecycle;

    public FragmentPagerAdapter(FragmentManager fragmentManager, androidx.lifecycle.y_2 lifecycle) {
        EventDispatcher dispatcher = new EventDispatcher(9);
        dispatcher.listeners = new CopyOnWriteArrayList();
        this.transactionGuard = dispatcher;
        this.dataSetChangePending = false;
        this.pendingUpdate = false;
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
        // Item ids must follow fragments, not positions, so that the maps above stay valid when
        // pages move.
        setHasStableIds(true);
    }

    /**
     * A container holds at most one child. The view is moved out of any earlier parent, because a
     * view can have only one.
     */
    public static void attachToLayout(View view, FrameLayout frameLayout) {
        if (frameLayout.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == frameLayout) {
            return;
        }
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frameLayout.addView(view);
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

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only one recycler may use this adapter at a time. Everything registered here is undone
        // in onDetachedFromRecyclerView.
        if (this.mediator != null) {
            throw new IllegalArgumentException();
        }
        pz1 enforcer = new pz1();
        enforcer.f = this;
        enforcer.a = -1L;
        this.mediator = enforcer;
        ViewPager2 viewPager = pz1.a(recyclerView);
        enforcer.e = viewPager;
        PageChangeCallback pageChangeCallback = (PageChangeCallback) (enforcer.b = new PageChangeCallback(enforcer));
        ((ArrayList) viewPager.c.b).add(pageChangeCallback);
        ListChangeObserver listChangeObserver = new ListChangeObserver(0, enforcer);
        enforcer.c = listChangeObserver;
        registerAdapterDataObserver(listChangeObserver);
        StateObserver stateObserver = new StateObserver(3, enforcer);
        enforcer.d = stateObserver;
        this.lifecycle.a(stateObserver);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        FragmentViewHolder fragmentViewHolder = (FragmentViewHolder) viewHolder;
        long holderItemId = fragmentViewHolder.itemId;
        View container = (FrameLayout) fragmentViewHolder.itemView;
        int id2 = container.getId();
        Long boundItemId = findBoundItemId(id2);
        LongArrayMap bound = this.boundIds;
        // The container still holds another item's fragment, which is removed before this item
        // claims it.
        if (boundItemId != null && boundItemId.longValue() != holderItemId) {
            removeFragment(boundItemId.longValue());
            bound.remove(boundItemId.longValue());
        }
        bound.put(holderItemId, id2);
        long itemId = getItemId(position);
        LongArrayMap fragmentMap = this.fragmentsById;
        // A fragment is entered into the map only once, with any saved state restored before it is
        // added.
        if (fragmentMap.indexOfKey(itemId) < 0) {
            Object obj = this.fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            Fragment fragment = (Fragment) obj;
            SavedState savedState = (SavedState) this.savedStates.get(itemId);
            // A fragment given here must not belong to any manager yet.
            if (fragment.fragmentManager != null) {
                throw new IllegalStateException("Fragment already added");
            }
            Bundle bundle = savedState != null ? savedState.bundle : null;
            if (bundle == null) {
                bundle = null;
            }
            fragment.savedFragmentState = bundle;
            fragmentMap.put(itemId, fragment);
        }
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        // A container not yet in a window is filled later, by onViewAttachedToWindow.
        if (container.isAttachedToWindow()) {
            placeFragment(fragmentViewHolder);
        }
        gcFragments();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int defaultId = FragmentViewHolder.defaultId;
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        // Bindings are keyed by container id, so every container needs its own generated id.
        frameLayout.setId(View.generateViewId());
        // The container saves no view state of its own. Fragment state is kept in savedStates.
        frameLayout.setSaveEnabled(false);
        return new FragmentViewHolder(frameLayout);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        pz1 enforcer = this.mediator;
        enforcer.getClass();
        ViewPager2 viewPager = pz1.a(recyclerView);
        PageChangeCallback pageChangeCallback = (PageChangeCallback) enforcer.b;
        ((ArrayList) viewPager.c.b).remove(pageChangeCallback);
        FragmentPagerAdapter fragmentPagerAdapter = (FragmentPagerAdapter) enforcer.f;
        ListChangeObserver listChangeObserver = (ListChangeObserver) enforcer.c;
        fragmentPagerAdapter.observable.unregisterObserver(listChangeObserver);
        fragmentPagerAdapter.lifecycle.f((StateObserver) enforcer.d);
        enforcer.e = null;
        this.mediator = null;
    }

    @Override
    public final boolean onFailedToRecycleView(ViewHolder viewHolder) {
        FragmentViewHolder fragmentViewHolder = (FragmentViewHolder) viewHolder;
        // Always lets the recycler reuse the holder.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder viewHolder) {
        placeFragment((FragmentViewHolder) viewHolder);
        gcFragments();
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder viewHolder) {
        Long boundItemId = findBoundItemId(((FrameLayout) ((FragmentViewHolder) viewHolder).itemView).getId());
        if (boundItemId != null) {
            long boundId = boundItemId.longValue();
            // A container leaving the window takes its fragment out and frees the binding.
            removeFragment(boundId);
            this.boundIds.remove(boundId);
        }
    }

    public final void addItem(ItemListFragment itemListFragment, long id) {
        // itemIds and fragments are both inserted at the front so their positions stay in step.
        this.itemIds.add(0, Long.valueOf(id));
        ArrayList fragments = this.fragments;
        fragments.add(0, itemListFragment);
        int lastPosition = fragments.size() - 1;
        ItemChangeObservable observable = this.observable;
        observable.notifyItemRangeInserted(lastPosition, 1);
        observable.notifyItemRangeChanged(0, fragments.size(), null);
    }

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

    public final void gcFragments() {
        // Runs only after a deferred removal set pendingUpdate, and only while fragment
        // transactions are allowed.
        if (!this.pendingUpdate || this.fragmentManager.isStateSaved()) {
            return;
        }
        // Ids are collected first and removed afterwards, because removeFragment changes
        // fragmentsById while it is being indexed.
        CompactSet toRemove = new CompactSet(0);
        int size = this.fragmentsById.size();
        LongArrayMap fragmentMap = this.fragmentsById;
        LongArrayMap bound = this.boundIds;
        // fragments whose items are gone from the list
        for (int i = 0; i < size; i++) {
            long key = fragmentMap.keyAt(i);
            if (!containsItem(key)) {
                toRemove.add(Long.valueOf(key));
                bound.remove(key);
            }
        }
        // The unbound sweep waits until no data set change is pending, so pages whose binding is
        // only briefly missing are not dropped.
        if (!this.dataSetChangePending) {
            this.pendingUpdate = false;
            int size2 = fragmentMap.size();
            // fragments that are no longer shown in any holder
            for (int i = 0; i < size2; i++) {
                long key = fragmentMap.keyAt(i);
                if (bound.indexOfKey(key) < 0) {
                    Fragment fragment = (Fragment) fragmentMap.get(key);
                    if (fragment != null) {
                        View view = fragment.view;
                        // A fragment whose view is still inside some container is kept, even
                        // though it has no binding.
                        if (view != null && view.getParent() != null) {
                            continue;
                        }
                    }
                    toRemove.add(Long.valueOf(key));
                }
            }
        }
        CompactSetIterator iterator = new CompactSetIterator(toRemove);
        while (iterator.hasNext()) {
            removeFragment(((Number) iterator.next()).longValue());
        }
    }

    /**
     * Returns the item bound to this container id, or null. At most one item may be bound to a
     * container.
     */
    public final Long findBoundItemId(int viewId) {
        Long boundId = null;
        for (int index = 0; index < this.boundIds.size(); index++) {
            if (((Integer) this.boundIds.valueAt(index)).intValue() == viewId) {
                if (boundId != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }
                boundId = Long.valueOf(this.boundIds.keyAt(index));
            }
        }
        return boundId;
    }

    public final void placeFragment(FragmentViewHolder fragmentViewHolder) {
        Fragment fragment = (Fragment) this.fragmentsById.get(fragmentViewHolder.itemId);
        // The fragment must already be entered by onBindViewHolder. A fragment that is not added
        // must have no view.
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        FrameLayout frameLayout = (FrameLayout) fragmentViewHolder.itemView;
        View view = fragment.view;
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        boolean added = fragment.isAdded();
        FragmentManager fragmentManager = this.fragmentManager;
        if (added && view == null) {
            // attach the view once the fragment has created it
            ViewCreatedCallback viewCreatedCallback = new ViewCreatedCallback(this, fragment, frameLayout);
            ((CopyOnWriteArrayList) fragmentManager.lifecycleDispatcher.callbacks).add(new LifecycleCallbackHolder(viewCreatedCallback));
            return;
        }
        // An added fragment whose view already sits in this container needs nothing more. A view
        // in another container is moved here.
        if (fragment.isAdded() && view.getParent() != null) {
            if (view.getParent() != frameLayout) {
                attachToLayout(view, frameLayout);
                return;
            }
            return;
        }
        if (fragment.isAdded()) {
            attachToLayout(view, frameLayout);
            return;
        }
        // While state is saved, adding must wait. A destroyed manager gets no retry.
        if (fragmentManager.isStateSaved()) {
            if (!fragmentManager.destroyed) {
                // retry when the lifecycle allows transactions again
                androidx.lifecycle.i_2 retryObserver = new androidx.lifecycle.i_2(this, fragmentViewHolder);
                this.lifecycle.a(retryObserver);
                return;
            }
            return;
        }
        // The callback is registered before commitNow, so it is in place when the commit creates
        // the view and can attach it to this container.
        ViewCreatedCallback viewCreatedCallback2 = new ViewCreatedCallback(this, fragment, frameLayout);
        ((CopyOnWriteArrayList) fragmentManager.lifecycleDispatcher.callbacks).add(new LifecycleCallbackHolder(viewCreatedCallback2));
        EventDispatcher dispatcher = this.transactionGuard;
        dispatcher.getClass();
        ArrayList postEvents = new ArrayList();
        Iterator it = ((CopyOnWriteArrayList) dispatcher.listeners).iterator();
        if (!it.hasNext()) {
            try {
                if (fragment.menuVisible) {
                    fragment.menuVisible = false;
                }
                Transaction transaction = new Transaction(fragmentManager);
                transaction.doAddOp(0, fragment, "f" + fragmentViewHolder.itemId, 1);
                // Pages are added capped at STARTED. commitNow adds the fragment before this
                // method returns.
                transaction.setMaxLifecycle(fragment, androidx.lifecycle.q_2.STARTED);
                transaction.commitNow();
                this.mediator.b(false);
                return;
            } finally {
                EventDispatcher.dispatchPostEvents(postEvents);
            }
        }
        throw Failures.fromIterator(it);
    }

    public final void removeFragment(long itemId) {
        SavedState savedState;
        LongArrayMap fragmentMap = this.fragmentsById;
        Fragment fragment = (Fragment) fragmentMap.get(itemId);
        // Unknown ids are ignored.
        if (fragment == null) {
            return;
        }
        View view = fragment.view;
        // The view leaves its container first, so the container can take another page.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeAllViews();
            }
        }
        LongArrayMap states = this.savedStates;
        // Saved state is dropped only for items that are gone. Items still listed keep it for a
        // later bind.
        if (!containsItem(itemId)) {
            states.remove(itemId);
        }
        // A fragment that was never added only needs its map entry removed.
        if (!fragment.isAdded()) {
            fragmentMap.remove(itemId);
            return;
        }
        FragmentManager fragmentManager = this.fragmentManager;
        // While state is saved, the fragment stays in the map and pendingUpdate asks gcFragments
        // to retry.
        if (fragmentManager.isStateSaved()) {
            this.pendingUpdate = true;
            return;
        }
        boolean added = fragment.isAdded();
        EventDispatcher dispatcher = this.transactionGuard;
        // Saves the state of a fragment whose item is still listed, so onBindViewHolder can
        // restore it. A state of -1 or less saves null.
        if (added && containsItem(itemId)) {
            // keep the state of fragments whose items are still in the list
            dispatcher.getClass();
            ArrayList postEvents = new ArrayList();
            Iterator it = ((CopyOnWriteArrayList) dispatcher.listeners).iterator();
            if (!it.hasNext()) {
                FragmentStore fragmentStore = fragmentManager.fragmentStore;
                String who = fragment.who;
                FragmentStateManager stateManager = (FragmentStateManager) ((HashMap) fragmentStore.active).get(who);
                if (stateManager == null || !stateManager.fragment.equals(fragment)) {
                    fragmentManager.throwException(new IllegalStateException(Strings.concat("Fragment ", fragment, " is not currently in the FragmentManager")));
                    throw null;
                }
                Fragment storedFragment = stateManager.fragment;
                if (storedFragment.state <= -1 || (savedState = new SavedState(stateManager.saveState())) == null) {
                    savedState = null;
                }
                EventDispatcher.dispatchPostEvents(postEvents);
                states.put(itemId, savedState);
            } else {
                throw Failures.fromIterator(it);
            }
        }
        dispatcher.getClass();
        ArrayList postEvents2 = new ArrayList();
        Iterator it2 = ((CopyOnWriteArrayList) dispatcher.listeners).iterator();
        if (!it2.hasNext()) {
            try {
                Transaction transaction = new Transaction(fragmentManager);
                transaction.remove(fragment);
                transaction.commitNow();
                // The map entry goes only after the commit succeeds. A failing commit leaves the
                // fragment tracked.
                fragmentMap.remove(itemId);
            } finally {
                EventDispatcher.dispatchPostEvents(postEvents2);
            }
        } else {
            throw Failures.fromIterator(it2);
        }
    }
}
