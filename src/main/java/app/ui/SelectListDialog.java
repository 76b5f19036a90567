/*
 * Shows the stored lists in an AlertDialog with a title and a cancel button, giving the list
 * adapter the caller's selectionCallback. onCreateDialog does all the wiring in order. It inflates
 * the binding, gives the adapter the callback and a ListEntity diff, and attaches it to a vertical
 * RecyclerView. It then fetches a ListViewModel built on the database's item DAO. Finally it
 * observes that model's list, with this fragment as lifecycle owner, through a DelegatingObserver
 * over a b1_2 made from the adapter.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.lifecycle.b1_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.databinding.DialogSelectListBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.ListViewModel;
import com.misarel.shoppinglist.db.viewmodels.ListViewModelFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SelectListDialog extends DialogFragment {
    /**
     * Set in onCreateDialog; both reads below check it and throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public DialogSelectListBinding binding;
    /**
     * Must be set before onCreateDialog runs. It is copied into the adapter once there, so later changes are
     * not seen.
     */
    public Function1 selectionCallback;
    public final String title;

    public SelectListDialog(String title) {
        this.title = title;
    }

    /** The framework re-creates a restored dialog through this one; its callback is gone, so onCreate closes it. */
    public SelectListDialog() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh show passes a null bundle, so a non-null one marks a re-created instance.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kind 0 makes the adapter diff ListEntity rows by id and equals.
        app.filter.ListsAdapter listAdapter0 = new app.filter.ListsAdapter(new EntityDiffCallback(0), null);

        DialogSelectListBinding dialogSelectListBinding0 = DialogSelectListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(dialogSelectListBinding0, "inflate(...)");
        this.binding = dialogSelectListBinding0;
        app.filter.ListsAdapter listAdapter = listAdapter0;
        listAdapter.selectionCallback = this.selectionCallback;

        RecyclerView recyclerView;
        DialogSelectListBinding selectListBinding = this.binding;
        if (selectListBinding != null) {
            recyclerView = selectListBinding.recyclerView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // fails early before any view setup.
        this.requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(listAdapter);

        ItemDatabase db = ItemDatabase.Companion.getInstance(this.requireContext());
        ItemDao dao = db.itemDao();

        ListViewModelFactory viewModelFactory = new ListViewModelFactory(dao);
        ViewModelStore viewModelStore = this.getViewModelStore();
        // Scoped to this fragment's ViewModelStore, so the view model lives as long as the dialog
        // fragment rather than the activity, and the factory supplies the DAO.
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, this.getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(ListViewModel.class);
        String viewModelKey = modelClass
                .getQualifiedName();
        if (viewModelKey == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key copies the form ViewModelProvider uses for its default key, so repeated lookups
        // in this store return the same ListViewModel.
        LiveData listLiveData = ((ListViewModel) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelKey), ListViewModel.class)).getList();

        b1_2 newCallback = new b1_2(14, listAdapter);

        Function1 callback0 = newCallback;
        // Uses the fragment as lifecycle owner, so updates arrive only while it is started and the
        // observer is removed when it is destroyed.
        listLiveData.observe(this, new DelegatingObserver(callback0, 0));
        FragmentActivity activity0 = this.getActivity();
        if (activity0 != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity0);
            DialogSelectListBinding selectListBinding0 = this.binding;
            if (selectListBinding0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            builder.setView(selectListBinding0.getRoot()).setTitle(this.title).setNegativeButton(this.getString(com.misarel.shoppinglist.R.string.button_cancel), new app.billing.NegativeClickListener(8));
            AlertDialog dialog = builder.create();
            if (dialog != null) {
                return dialog;
            }
        }
        // Reached when getActivity() returns null or create returns null.
        throw new IllegalStateException("Activity cannot be null");
    }
}
