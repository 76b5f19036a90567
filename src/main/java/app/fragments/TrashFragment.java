/*
 * Shows the trash list in a RecyclerView fed by TrashAdapter, with rows coming from an
 * activity-scoped TrashViewModel whose list is observed through ListObserver. onCreateView
 * inflates the binding, onViewCreated wires the layout manager, divider, adapter, data observers,
 * top-toolbar handlers and bottom toolbar, and onDestroyView undoes the adapter and layout
 * listener before dropping the binding. The binding is therefore usable only between those two
 * lifecycle calls. updateExpandAllIcon either derives the expand-all icon from the displayed items
 * while a selection is in progress or launches a refresh coroutine on the IO dispatcher.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentTrashBinBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.viewmodels.TrashViewModel;
import com.misarel.shoppinglist.db.viewmodels.TrashViewModelFactory;
import com.misarel.shoppinglist.ui.toolbars.TopTrashToolbar;

import java.util.List;

import app.filter.TrashAdapter;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ListChangeObserver;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ui.DividerItemDecoration;
import app.ui.EntityDiffCallback;
import app.toolbar.callbacks.AdToolbar;
import app.main.SelectionToolbarController;
import app.main.SelectionToolbarOwner;

public final class TrashFragment extends ToolbarFragment {

    /**
     * Non-null only from onCreateView until onDestroyView; getToolbar and onViewCreated
     * dereference it, so calling them outside that window throws NullPointerException.
     */
    public FragmentTrashBinBinding binding;
    public TrashAdapter adapter;
    public TrashViewModel viewModel;
    public ListObserver listObserver;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTrashBinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is nulled last because the two preceding lines still reach views through it.
        super.onDestroyView();
        // Detach the adapter and the bottom toolbar's layout listener
        binding.recyclerView.setAdapter(null);
        binding.bottomToolbar.detachLayoutListener();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // When the fragment is not added, only the bottom toolbar is attached below; adapter, view
        // model and handlers stay unset.
        if (isAdded()) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            int dividerHeight = getResources().getDimensionPixelSize(R.dimen.divider_height);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), dividerHeight, 2);
            binding.recyclerView.addItemDecoration(dividerItemDecoration);
            EntityDiffCallback diffCallback = new EntityDiffCallback(7);
            adapter = new TrashAdapter(
                diffCallback,
                requireActivity(),
                new ToolbarAction(this, 0)
            );
            binding.recyclerView.setAdapter(adapter);
            // A zero change duration makes updated rows redraw at once instead of running the
            // animator's change animation.
            if (binding.recyclerView.getItemAnimator() != null) {
                binding.recyclerView.getItemAnimator().setChangeDuration(0L);
            }
            adapter.registerAdapterDataObserver(new ListChangeObserver(6, this));
            // The top toolbar belongs to the activity layout, so it is looked up through the
            // activity rather than this fragment's binding.
            TopTrashToolbar tttb = requireActivity().findViewById(R.id.top_toolbar);
            tttb.setSortButtonHandler(new ToolbarAction(this, 1));
            tttb.setClearButtonHandler(new ToolbarAction(this, 2));
            ItemDatabase db = ItemDatabase.Companion.getInstance(requireActivity());
            ItemDao dao = db.itemDao();
            
            // Create ViewModel using factory
            TrashViewModelFactory factory = new TrashViewModelFactory(dao);
            // Using the activity's ViewModelStore keeps the same TrashViewModel across recreations
            // of this fragment's view for as long as the activity lives.
            ViewModelProvider provider = new ViewModelProvider(
                requireActivity().getViewModelStore(),
                factory,
                requireActivity().getDefaultViewModelCreationExtras()
            );
            // getCanonicalName returns null for local and anonymous classes, so the key cannot be
            // built for them; the prefixed key matches the one ViewModelProvider uses for
            // get(Class).
            String qualifiedName = TrashViewModel.class.getCanonicalName();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TrashViewModel.class);
            
            listObserver = new ListObserver(
                this,
                3
            );
            // Observing with the view lifecycle owner stops list updates after onDestroyView, so
            // the observer never runs once the binding is null.
            viewModel.getList().observe(getViewLifecycleOwner(), listObserver);
            binding.topToolbar.getExpandAllButton().setOnClickListener(
                new ClickDispatcher(8, this)
            );
        }
        // Runs whether or not the fragment is added, using the small bottom-padding dimension.
        binding.bottomToolbar.attachToRecyclerView(
            binding.recyclerView,
            getResources().getDimensionPixelSize(R.dimen.items_list_bottom_padding_small)
        );
    }

    @Override
    public AdToolbar getToolbar() {
        return binding.bottomToolbar;
    }

    /**
     * While search is active, sets the expand-all icon from the displayed items; otherwise hands
     * off to refreshTrashGroups.
     */
    public void updateExpandAllIcon() {
        MaterialButton expandAllButton;
        boolean collapse = false;
        FragmentActivity activity = requireActivity();
        // The cast requires the hosting activity to implement SelectionToolbarOwner, otherwise it
        // throws ClassCastException.
        SelectionToolbarController deleteGroupController =
            ((SelectionToolbarOwner) activity).getSelectionController();
        if (deleteGroupController != null) {
            if (deleteGroupController.isSelectionStarted()) {
                // The collapse icon appears when any type-1 item is expanded; e.g. items [type 1
                // collapsed, type 1 expanded] set collapse to true, while an empty list keeps the
                // expand icon.
                List<ItemEntity> items = adapter.displayItems;
                if (items.isEmpty()) {
                    collapse = false;
                } else {
                    for (ItemEntity item : items) {
                        if (item.getType() == 1 && item.getExpanded()) {
                            collapse = true;
                            break;
                        }
                    }
                }
                expandAllButton = activity.findViewById(R.id.button_expand_all);
                expandAllButton.setIcon(collapse
                    ? activity.getDrawable(R.drawable.ic_folder_all_collapse)
                    : activity.getDrawable(R.drawable.ic_folder_all_expand));
                return;
            }
        }
        // Reached when there is no controller or no selection has started; the coroutine runs in
        // the fragment's lifecycle scope, so it is cancelled when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            RefreshTrashGroupsSuspendKt.refreshTrashGroupsBlock(this)
        );
    }
}
