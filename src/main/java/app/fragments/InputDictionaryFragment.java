/*
 * Lists dictionary templates in a wrapping Flexbox layout backed by a TemplateViewModel built with
 * both the item and product DAOs. onCreate creates the view model and the adapter and hands the
 * adapter any prefilled input panel. onCreateView inflates the binding, and onViewCreated sets up
 * the flipped layout, attaches the adapter and observes the template list for the life of the
 * view. The fields are filled in that order, and reading binding or viewModel earlier throws.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.misarel.shoppinglist.databinding.FragmentInputDictionaryBinding;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModelFactory;

import app.filter.DictionaryAdapter;
import app.input.InputLayoutBase;
import app.ui.DelegatingObserver;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Dictionary templates in a Flexbox layout. The input panel placed in prefilledTemplate before
 * onCreate runs is passed on to the adapter, which fills that panel with the picked entry.
 */
public final class InputDictionaryFragment extends Fragment {

    public FragmentInputDictionaryBinding binding;
    public app.filter.DictionaryAdapter adapter;
    /**
     * Read only once, in onCreate, so assigning it afterwards does not reach the adapter.
     */
    public InputLayoutBase prefilledTemplate;
    public TemplateViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ItemDatabase db = ItemDatabase.Companion.getInstance(requireActivity());
        TemplateViewModelFactory templateViewModelFactory =
                new TemplateViewModelFactory(db.itemDao(), 0, db.productDao());

        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, templateViewModelFactory, extras);
        // Uses the same default key as ViewModelProvider.get(Class), scoped to this fragment's own
        // store, so this screen gets its own view model instance.
        String qualifiedName = TemplateViewModel.class.getCanonicalName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TemplateViewModel.class);


        app.filter.DictionaryAdapter dictionaryAdapter = new app.filter.DictionaryAdapter();
        // The adapter starts with empty item, checked and visible lists and an empty query, so it
        // shows nothing until the observed list arrives.
        dictionaryAdapter.allItems = new ArrayList<>();
        dictionaryAdapter.checkedItems = new ArrayList<>();
        dictionaryAdapter.visibleItems = kotlin.collections.CollectionsKt.emptyList();
        dictionaryAdapter.query = "";
        adapter = dictionaryAdapter;

        InputLayoutBase template = prefilledTemplate;
        // Only a non-null panel is copied, so otherwise the adapter keeps its own value.
        if (template != null) {
            dictionaryAdapter.prefilledTemplate = template;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        binding = FragmentInputDictionaryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        FrameLayout frameLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        return frameLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // Rows run in reading order, wrap when full, and each row is packed against its end edge.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_END);
        FragmentInputDictionaryBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
        FragmentInputDictionaryBinding viewBinding2 = binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Mirror the list vertically.
        viewBinding2.recyclerView.setScaleY(-1.0F);
        // With the flip, the first laid-out row is drawn at the bottom and later rows stack
        // upward.
        FragmentInputDictionaryBinding viewBinding3 = binding;
        if (viewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding3.recyclerView.requestLayout();

        viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.recyclerView.setAdapter(adapter);
        TemplateViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The observer is tied to the view lifecycle, so updates stop with this view; it is handed
        // the fragment itself.
        model.getList()
                .observe(getViewLifecycleOwner(), new DelegatingObserver(new androidx.lifecycle.b1_2(24, InputDictionaryFragment.this), 3));

    }
}
