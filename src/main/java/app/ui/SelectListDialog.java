package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.databinding.DialogSelectListBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.ListViewModel;
import com.misarel.shoppinglist.db.viewmodels.ListViewModelFactory;

public final class SelectListDialog extends p4.m_2 {
    public DialogSelectListBinding binding;
    /**
     * Must be set before a0 runs. It is copied into the adapter once there, so later changes are
     * not seen.
     */
    public xg.c_2 selectionCallback;
    public final String title;

    public SelectListDialog(String title) {
        this.title = title;
    }

    @Override
    public final Dialog a0() {
        // kind 0 makes the diff callback treat rows as ListEntity.
        app.filter.ListsAdapter listAdapter0 = new app.filter.ListsAdapter(new EntityDiffCallback(0));

        DialogSelectListBinding dialogSelectListBinding0 = DialogSelectListBinding.inflate(q());
        yg.Intrinsics.d(dialogSelectListBinding0, "inflate(...)");
        this.binding = dialogSelectListBinding0;
        app.filter.ListsAdapter listAdapter = listAdapter0;
        listAdapter.selectionCallback = this.selectionCallback;

        RecyclerView recyclerView;
        DialogSelectListBinding selectListBinding = this.binding;
        if (selectListBinding != null) {
            recyclerView = selectListBinding.recyclerView;
        } else {
            yg.Intrinsics.j("binding");
            throw null;
        }

        this.U();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(listAdapter);

        ItemDatabase db = ItemDatabase.Companion.getInstance(this.T());
        ItemDao dao = db.itemDao();

        ListViewModelFactory viewModelFactory = new ListViewModelFactory(dao);
        g1_2 viewModelStore = this.f();
        // The key below matches the androidx default key for this class. This provider therefore
        // shares the ListViewModel instance that other default lookups in the same store get.
        w4.c_2 viewModelProvider = new w4.c_2(viewModelStore, viewModelFactory, this.d());
        yg.e_2 modelClass = yg.w_2.a(ListViewModel.class);
        String viewModelKey = modelClass
                .b();
        // A null name means a local or anonymous class, which cannot serve as a key.
        if (viewModelKey == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        androidx.lifecycle.e0_2 listLiveData = ((ListViewModel) viewModelProvider.d(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelKey))).getList();

        b1_2 newCallback = new b1_2(14, listAdapter);

        xg.c_2 callback0 = newCallback;
        // Observation follows this object's lifecycle. Each new list value goes to the wrapped
        // callback built around the adapter.
        listLiveData.e(this, new DelegatingObserver(callback0, 0));
        i.m_2 activity0 = this.n();
        if (activity0 != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity0);
            DialogSelectListBinding selectListBinding0 = this.binding;
            if (selectListBinding0 == null) {
                yg.Intrinsics.j("binding");
                throw null;
            }
            builder.setView(selectListBinding0.getRoot()).setTitle(this.title).setNegativeButton(this.u(com.misarel.shoppinglist.R.string.button_cancel), new app.billing.NegativeClickListener(8));
            AlertDialog dialog = builder.create();
            if (dialog != null) {
                return dialog;
            }
        }
        // Reached when n() returns null or create returns null.
        throw new IllegalStateException("Activity cannot be null");
    }
}
