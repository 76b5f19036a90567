/*
 * Lists the available currencies and marks the selected one. onCreate registers a back-press
 * callback tied to this fragment's lifecycle, and onCreateView stores the binding that
 * onViewCreated then uses. onViewCreated sets up the RecyclerView with dividers and a
 * CurrencyAdapter over the currencies list, fills that list from CurrencyManager after ensuring it
 * is loaded, and finds the selected currency's position. A DeferredUiAction with that position is
 * posted to the list only when the selected code is found.
 */
package app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.CurrencyAdapter;
import app.language.Currency;
import app.language.CurrencyManager;
import app.ui.DividerItemDecoration;
import app.ui.TitledFragment;
import app.ui.dispatch.DeferredUiAction;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentCurrencyBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyFragment extends Fragment implements TitledFragment {
    public FragmentCurrencyBinding binding;
    /**
     * This list object is handed to the adapter and later refilled in place; it holds Currency
     * entries.
     */
    public final ArrayList currencies = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is at least started and removes it when the fragment is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(
                this,
                new DeferredAction(
                        activity,
                        0
                )
        );
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent, so the container parameter goes unused and the root is returned
        // unattached.
        FragmentCurrencyBinding fragmentCurrencyBinding = FragmentCurrencyBinding.inflate(
                getLayoutInflater()
        );
        Intrinsics.checkNotNullExpressionValue(fragmentCurrencyBinding, "inflate(...)");
        this.binding = fragmentCurrencyBinding;
        LinearLayout linearLayout = fragmentCurrencyBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Resources resources = getResources();
        int dividerHeight = resources.getDimensionPixelSize(R.dimen.divider_height);
        RecyclerView recyclerView1 = this.binding.recyclerView;
        Context context = recyclerView1.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                context,
                dividerHeight,
                3
        );
        this.binding.recyclerView.addItemDecoration(dividerItemDecoration);
        RecyclerView recyclerView2 = this.binding.recyclerView;
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is given this fragment's list while it is still empty, so later changes must
        // go through that same list and be followed by a notify call.
        CurrencyAdapter currencyAdapter = new CurrencyAdapter(
                this.currencies,
                new androidx.lifecycle.b1_2(
                        22,
                        this
                )
        );
        RecyclerView currencyAdapter2 = this.binding.recyclerView;
        // Fails early if the fragment is not attached.
        requireContext();
        currencyAdapter2.setLayoutManager(new LinearLayoutManager(requireContext()));
        currencyAdapter2.setAdapter(currencyAdapter);
        // Comes before the read of CurrencyManager.currencies below so that the static list has
        // been loaded.
        CurrencyManager.ensureLoaded(requireContext());
        List currenciesList = this.currencies;
        ArrayList arrayList = CurrencyManager.currencies;
        // Clears and refills rather than assigning a new list, keeping the object the adapter was
        // built with; notifyDataSetChanged then redraws every row.
        currenciesList.clear();
        currenciesList.addAll(arrayList);
        RecyclerView.Adapter adapter = this.binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Currency selectedCurrency = CurrencyManager.getSelectedCurrency(requireContext());
        List list = this.currencies;
        String selectedCode = selectedCurrency.code;
        // Linear search for the first currency whose code equals the selected code; i ends as its
        // index or -1. Example: codes USD, EUR, GBP with EUR selected give i = 1, and no match
        // gives -1.
        Iterator iterator = list.iterator();
        int i = 0;
        while (true) {
            if (iterator.hasNext()) {
                if (Intrinsics.areEqual((
                            (Currency) iterator.next()
                ).code, selectedCode)) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        if (i != -1) {
            // Posting queues the action on the view's message queue, so it runs after the current
            // UI work, including the refresh of the adapter data above.
            this.binding.recyclerView.post(
                new DeferredUiAction(
                    this,
                    i,
                    5
                )
            );
        }
    }

    /**
     * Supplies the title resource required by TitledFragment.
     */
    @Override
    public final int getTitleRes() {
        return R.string.currency;
    }
}
