/*
 * Applies each new list of lists to the lists screen. The fragment's adapter receives a sorted
 * mutable copy and redraws. The bottom toolbar is then shown or hidden, and allowed or barred from
 * showing ads, depending on whether any list exists. Home-screen widgets are refreshed after every
 * emission.
 */
package app.fragments;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.filter.ListsAdapter;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.viewmodels.ListViewModel;
import com.misarel.shoppinglist.ui.toolbars.BottomListsToolbar;
import com.misarel.shoppinglist.widgets.QuickAccessWidgetProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListsObserver implements Observer {
    public final ListsFragment fragment;

    public final View rootView;

    public ListsObserver(ListsFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    public final void onChanged(Object obj) {
        List labeledItems = (List) obj;

        // Throws on a null emission before any UI work is done.
        Intrinsics.checkNotNullParameter(labeledItems, "list");

        ListsFragment fragment2 = this.fragment;

        List lists = labeledItems;
        ListsAdapter adapter = fragment2.adapter;
        // The adapter must be set before the first emission; when it is null, the else branch
        // throws an uninitialized-property exception and nothing else runs.
        if (adapter != null) {
            adapter.items = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) ListViewModel.Companion.sort(lists));
            adapter.notifyDataSetChanged();

            // Searched across the activity's whole view hierarchy, not only this fragment's view.
            BottomListsToolbar bottomListsToolbar = fragment2.requireActivity().findViewById(R.id.bottom_toolbar);
            if (!labeledItems.isEmpty()) {
                // A non-empty list makes the toolbar visible only when ads are enabled, yet always
                // allows ads; an empty list hides it and disallows ads regardless.
                if (bottomListsToolbar.adsEnabled) {
                    bottomListsToolbar.setVisibility(View.VISIBLE);
                }
                bottomListsToolbar.setCanShowAds(true);
            } else {
                bottomListsToolbar.setVisibility(View.GONE);
                bottomListsToolbar.setCanShowAds(false);
            }

            // Runs on every change, empty or not, so the widgets follow the current lists.
            QuickAccessWidgetProvider.Companion.updateWidgets(fragment2.requireActivity());

            Log.d("DEBUG: listObserver - ", String.valueOf(labeledItems.size()));
        }else{
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
    }
}
