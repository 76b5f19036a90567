package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.DelegatingObserver;
import app.ui.DictionaryListAdapter;
import app.ui.DividerItemDecoration;
import app.ui.TitledFragment;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentDictionaryBinding;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModelFactory;

import kg.EmptyList;

import p4.Fragment;

import yg.Intrinsics;
import yg.Reflection;

/**
 * Shows the template list from TemplateViewModel as a vertical list with dividers under the
 * dictionary title.
 */
public final class DictionaryFragment extends Fragment implements TitledFragment {
    public FragmentDictionaryBinding binding;
    public TemplateViewModel viewModel;

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);

        i.m_2 activity = T();
        activity.a().a(this, new DeferredAction(activity, 1));


        TemplateViewModelFactory templateViewModelFactory =
                new TemplateViewModelFactory(ItemDatabase.Companion.getInstance(T()).itemDao(), 2, null, null, 12, null);

        ViewModelStore store = f();
        v4.c_2 extras = d();
        w4.c_2 provider = new w4.c_2(store, templateViewModelFactory, extras);
        yg.e_2 modelClass = Reflection.a(TemplateViewModel.class);
        String qualifiedName = modelClass.b();
        // The key matches ViewModelProvider's default key, so every lookup with the same store
        // returns the same model. A class without a qualified name cannot form that key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For example, the key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by
        // the TemplateViewModel class name.
        viewModel = (TemplateViewModel) provider.d(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");

        // binding is only set here, and onViewCreated depends on it having been set.
        binding = FragmentDictionaryBinding.inflate(q());
        Intrinsics.d(binding, "inflate(...)");
        LinearLayout linearLayout = binding.getRoot();
        Intrinsics.d(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");

        FragmentDictionaryBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        final DictionaryListAdapter adapter = new DictionaryListAdapter();
        // The adapter starts with an empty list so that it has items before the first observed
        // update arrives.
        adapter.items = EmptyList.a;
        viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        viewBinding.recyclerView.setAdapter(adapter);

        TemplateViewModel model = viewModel;
        if (model == null) {
            Intrinsics.j("viewModel");
            throw null;
        }
        // Each emitted template list is passed to the adapter through this observer.
        model.getList().e(w(),
                    new DelegatingObserver(new androidx.lifecycle.b1_2(23, adapter), 2));

        // The divider thickness comes from the divider_height dimension, in pixels.
        int dimensionPixelSize = t().getDimensionPixelSize(R.dimen.divider_height);
        viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        Context context = viewBinding.recyclerView.getContext();
        Intrinsics.d(context, "getContext(...)");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, dimensionPixelSize, 3);
        viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        viewBinding.recyclerView.i(dividerItemDecoration);
    }

    @Override
    public final int getTitleRes() {
        return R.string.dictionary;
    }
}
