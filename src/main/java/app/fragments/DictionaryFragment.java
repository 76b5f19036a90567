/*
 * Shows the dictionary of templates as a vertical list with dividers, and asks before deleting one
 * entry. onCreate gets a TemplateViewModel from this fragment's own ViewModelStore. onCreateView
 * inflates the binding, and onViewCreated attaches an adapter that starts empty and is then filled
 * by observing the view model's list. The binding and viewModel fields are shared by these
 * callbacks and by the delete dialog, so they rely on the normal lifecycle order, and reading
 * either field before it is set throws.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.misarel.shoppinglist.db.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements TitledFragment so a host can read this screen's title through getTitleRes.
 */
public final class DictionaryFragment extends Fragment implements TitledFragment {
    public FragmentDictionaryBinding binding;
    public TemplateViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // The callback is registered with this fragment as its lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(this, new DeferredAction(activity, 1));


        TemplateViewModelFactory templateViewModelFactory =
                new TemplateViewModelFactory(ItemDatabase.Companion.getInstance(requireActivity()).itemDao(), 2);

        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, templateViewModelFactory, extras);
        // The key built below is the one ViewModelProvider.get(Class) would use, so the same
        // instance comes back across configuration changes while this fragment's store lives;
        // getCanonicalName is null only for local and anonymous classes, hence the guard.
        String qualifiedName = TemplateViewModel.class.getCanonicalName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TemplateViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The fragment's own inflater is used with no parent, so the container argument is
        // ignored, and the fragment manager attaches the returned root.
        binding = FragmentDictionaryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        LinearLayout linearLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        FragmentDictionaryBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        final DictionaryListAdapter adapter = new DictionaryListAdapter();
        // Starting with an empty list lets the RecyclerView bind before the first value of the
        // observed list arrives.
        adapter.items = kotlin.collections.CollectionsKt.emptyList();
        viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.recyclerView.setAdapter(adapter);

        TemplateViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // delivers the latest list again when a new view is created.
        model.getList().observe(getViewLifecycleOwner(),
                    new DelegatingObserver(new androidx.lifecycle.b1_2(23, adapter), 2));

        // The divider height is a dimension resource converted to whole pixels for the current
        // screen density.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.divider_height);
        viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = viewBinding.recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, dimensionPixelSize, 3);
        viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Asks before deleting one dictionary entry (RowClickListener kind 3, which calls this off the
     * main thread); the dialog is shown on the main thread.
     */
    public final void showAreYouSureDeleteItem(long templateId) {
        FragmentActivity activity = getActivity();
        TemplateViewModel model = viewModel;
        // Returns without a dialog when the fragment is detached or the view model has not been
        // created yet.
        if (activity == null || model == null) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_delete_items_ask)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    // The list is read when Yes is pressed, not when the dialog opens. A null list
                    // or no matching id gives an empty deletion list, and every entry sharing the
                    // id is collected.
                    List<TemplateEntity> templates = model.getList().getValue();
                    List<TemplateEntity> toDelete = new ArrayList<>();
                    if (templates != null) {
                        for (TemplateEntity template : templates) {
                            if (template.getId() == templateId) {
                                toDelete.add(template);
                            }
                        }
                    }
                    // The completion callback does nothing and only returns Unit.
                    model.deleteItems(toDelete, () -> kotlin.Unit.INSTANCE);
                })
                .setNegativeButton(R.string.dialog_no, null)
                .show());
    }

    @Override
    public final int getTitleRes() {
        return R.string.dictionary;
    }
}
