package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelStore;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.misarel.shoppinglist.databinding.FragmentInputDictionaryBinding;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModelFactory;

import app.filter.DictionaryAdapter;
import app.filter.TemplateEntity;
import app.ui.DelegatingObserver;

import kg.EmptyList;

import p4.Fragment;

import yg.Intrinsics;
import yg.Reflection;

import java.util.ArrayList;

/**
 * Dictionary templates in a Flexbox layout. A template placed in prefilledTemplate before F runs
 * is passed on to the adapter.
 */
public final class InputDictionaryFragment extends Fragment {

    public FragmentInputDictionaryBinding binding;
    public app.filter.DictionaryAdapter adapter;
    public TemplateEntity prefilledTemplate;
    public TemplateViewModel viewModel;

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);

        ItemDatabase db = ItemDatabase.Companion.getInstance(T());
        TemplateViewModelFactory templateViewModelFactory =
                new TemplateViewModelFactory(db.itemDao(), 0, db.productDao(), null, 8, null);

        ViewModelStore store = f();
        v4.c_2 extras = d();
        w4.c_2 provider = new w4.c_2(store, templateViewModelFactory, extras);
        yg.e_2 modelClass = Reflection.a(TemplateViewModel.class);
        String qualifiedName = modelClass.b();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (TemplateViewModel) provider.d(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));


        // All adapter collections start empty and the query starts blank, so nothing is filtered
        // until data and input arrive.
        app.filter.DictionaryAdapter dictionaryAdapter = new app.filter.DictionaryAdapter();
        dictionaryAdapter.allItems = new ArrayList<>();
        dictionaryAdapter.checkedItems = new ArrayList<>();
        dictionaryAdapter.visibleItems = EmptyList.a;
        dictionaryAdapter.query = "";
        adapter = dictionaryAdapter;

        // The field is copied into the adapter only at this point. A later assignment to
        // prefilledTemplate does not reach the adapter.
        TemplateEntity template = prefilledTemplate;
        if (template != null) {
            dictionaryAdapter.prefilledTemplate = template;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");

        binding = FragmentInputDictionaryBinding.inflate(q());
        Intrinsics.d(binding, "inflate(...)");
        FrameLayout frameLayout = binding.getRoot();
        Intrinsics.d(frameLayout, "getRoot(...)");
        return frameLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(p());
        flexboxLayoutManager.g1(0);
        flexboxLayoutManager.h1();
        flexboxLayoutManager.f1(1);
        FragmentInputDictionaryBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        viewBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
        FragmentInputDictionaryBinding viewBinding2 = binding;
        if (viewBinding2 == null) {
            Intrinsics.j("binding");
            throw null;
        }
        // Mirror the list vertically.
        viewBinding2.recyclerView.setScaleY(-1.0F);
        FragmentInputDictionaryBinding viewBinding3 = binding;
        if (viewBinding3 == null) {
            Intrinsics.j("binding");
            throw null;
        }
        viewBinding3.recyclerView.requestLayout();

        viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        viewBinding.recyclerView.setAdapter(adapter);
        TemplateViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.j("viewModel");
            throw null;
        }
        model.getList()
                .e(this.w(), new DelegatingObserver(new androidx.lifecycle.b1_2(24, InputDictionaryFragment.this), 3));

    }
}
