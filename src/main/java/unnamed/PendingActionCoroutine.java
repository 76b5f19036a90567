/*
 * Runs one of twenty small coroutine bodies, chosen by caseId: UI updates, background launches,
 * sync dialogs, a preference-key check, a state-version comparison, map edits on builders, and a
 * blocking wait on a deferred. A constructor stores the case number with one or two objects.
 * create copies them into a fresh instance bound to a new continuation. For cases 2 to 8 it also
 * puts create's first argument into label as the receiver. invoke calls create and then
 * invokeSuspend on the copy; no body returns COROUTINE_SUSPENDED, so each case runs to its end in
 * that one call. Cases 10 to 12 share the static SyncManager.isSyncing flag, building a dialog
 * only while it is false and setting it to true when they do.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.layout.ActionHandler;
import callbacks.TranscriptionCallback;

import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.co1;
import com.google.android.gms.internal.ads.yw0;
import com.google.android.gms.internal.ads.zw0;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.ActivityMainBinding;
import com.misarel.shoppinglist.databinding.FragmentExpensesBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.db.TemplateEntity;
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;
import com.misarel.shoppinglist.db.viewmodels.ItemViewModelFactory;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModelFactory;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.ListSelectView;

import datastore.DataState;
import datastore.StoreState;

import tasks.TaskHandle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.ResultKt;

import app.sync.DeleteAction;
import app.sync.DialogActionHandler;
import app.sync.DialogCallbackListener;
import app.sync.ResetAction;
import app.sync.SyncManager;

import app.main.ItemsObserver;
import app.main.MainPageChangeCallback;
import app.main.ShareStopHandler;

import app.filter.ExpandedItemsLoader;
import app.filter.FilterVisibleTemplatesCoroutine;
import app.filter.FragmentPagerAdapter;
import app.filter.ItemListAdapter;
import app.filter.LoadTrashJobKt;
import app.filter.TemplateListAdapter;
import app.filter.TrashAdapter;

import app.fragments.ExpensesFragment;
import app.fragments.ItemListFragment;

import app.input.ExpenseListDefaults;
import app.input.NewListDialog;

import preferences.Preferences;
import preferences.PreferencesKey;

import migration.MigrationKeys;



import androidx.fragment.app.FragmentManager;


import drawer.DrawerCallbacks;

import app.ui.DelegatingObserver;

import blocking.CompleteDeferredCoroutine;
import app.background.SuspendDispatchLambda;


// One coroutine body per caseId; label holds the receiver, captured the value captured at creation.
public final class PendingActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
	/**
	 * Selects the body in create, invoke and invokeSuspend. Values 0 to 19 have their own
	 * branches; any other value falls to the default branch, the rename-dialog body, whose copies
	 * create builds with 20.
	 */
	public final int caseId;
	/**
	 * Left non-final because create assigns it after construction for cases 2 to 8. For the other
	 * cases the four-argument constructor sets it.
	 */
	public Object label;
	/**
	 * Read by every case except 6; its type depends on caseId, e.g. a List for 18 and 19 or a Set
	 * of names for 7.
	 */
	public final Object captured;
	
	/// Initialization constructor
	
	public PendingActionCoroutine(Object o, final Object v, final Continuation continuation, final int n) {
		// Arity 2 matches the Function2 interface, whose invoke takes the receiver or scope and
		// the continuation.
		super(2, continuation);
		this.caseId = n;
		this.label = o;
		this.captured = v;
	}
	
	/**
	 * Leaves label null; create fills it right after this call with the object passed to create.
	 */
	public PendingActionCoroutine(final Object o, final Continuation continuation, final int n) {
		super(2, continuation);
		this.caseId = n;
		this.captured = o;
	}
	
	/**
	 * Always yields case 8; the block to run is stored in captured.
	 */
	public PendingActionCoroutine(Function2 function2, Continuation continuation) {
		super(2, continuation);
		this.caseId = 8;
		this.captured = (SuspendLambda) function2;
	}
	
	@Override
	public final Continuation create(final Object o, final Continuation continuation) {
		PendingActionCoroutine continuation2 = null;
		switch (this.caseId) {
			default: {
				// Every case number not matched below lands here and rebuilds as case 20, so later
				// calls on the copy come back to this branch.
				return new PendingActionCoroutine((AppCompatActivity)this.label, (NewListDialog)this.captured, continuation, 20);
			}
			case 19: {
				return new PendingActionCoroutine((ItemListFragment)this.label, (List)this.captured, continuation, 19);
			}
			case 18: {
				return new PendingActionCoroutine((ExpensesFragment)this.label, (List)this.captured, continuation, 18);
			}
			case 17: {
				return new PendingActionCoroutine((TrashAdapter)this.label, (ItemEntity)this.captured, continuation, 17);
			}
			case 16: {
				return new PendingActionCoroutine((TemplateListAdapter)this.label, (TemplateEntity)this.captured, continuation, 16);
			}
			case 15: {
				return new PendingActionCoroutine((ItemListAdapter)this.label, (ItemEntity)this.captured, continuation, 15);
			}
			case 14: {
				return new PendingActionCoroutine((MainActivity)this.label, (ListEntity)this.captured, continuation, 14);
			}
			case 13: {
				return new PendingActionCoroutine((ItemDao)this.label, (MainActivity)this.captured, continuation, 13);
			}
			case 12: {
				return new PendingActionCoroutine((Context)this.label, (Function0)this.captured, continuation, 12);
			}
			case 11: {
				return new PendingActionCoroutine((Context)this.label, (DeleteAction)this.captured, continuation, 11);
			}
			case 10: {
				return new PendingActionCoroutine((Context)this.label, (ResetAction)this.captured, continuation, 10);
			}
			case 9: {
				return new PendingActionCoroutine((ShareStopHandler)this.label, (Ref.ObjectRef)this.captured, continuation, 9);
			}
			case 8: {
				// Goes through the single-function constructor, which fixes caseId to 8 and keeps
				// the same block.
				continuation2 = new PendingActionCoroutine((Function2)(SuspendLambda)this.captured, continuation);
				// The scope or value passed to invoke becomes the receiver that invokeSuspend
				// reads back from label.
				continuation2.label = o;
				return continuation2;
			}
			case 7: {
				continuation2 = new PendingActionCoroutine((Set)this.captured, continuation, 7);
				continuation2.label = o;
				return continuation2;
			}
			case 6: {
				continuation2 = new PendingActionCoroutine((TaskHandle)this.captured, continuation, 6);
				continuation2.label = o;
				return continuation2;
			}
			case 5: {
				continuation2 = new PendingActionCoroutine((StoreState)this.captured, continuation, 5);
				continuation2.label = o;
				return continuation2;
			}
			case 4: {
				continuation2 = new PendingActionCoroutine((yw0)this.captured, continuation, 4);
				continuation2.label = o;
				return continuation2;
			}
			case 3: {
				continuation2 = new PendingActionCoroutine((String)this.captured, continuation, 3);
				continuation2.label = o;
				return continuation2;
			}
			case 2: {
				continuation2 = new PendingActionCoroutine((LifecycleCoroutineScopeImpl)this.captured, continuation, 2);
				continuation2.label = o;
				return continuation2;
			}
			case 1: {
				return new PendingActionCoroutine((TranscriptionCallback)this.label, (Exception)this.captured, continuation, 1);
			}
			case 0: {
				return new PendingActionCoroutine((TranscriptionCallback)this.label, (String)this.captured, continuation, 0);
			}
		}
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		switch (this.caseId) {
			default: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 19: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 18: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 17: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 16: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 15: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 14: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 13: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 12: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 11: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 10: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 9: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 8: {
				// Cases 3 to 5, 7 and 8 hand back what invokeSuspend returns, such as a Boolean
				// for 5 and 7, the value from deferred.getCompleted() or runBlocking for 8, or the
				// object d() returns for 3 and 4.
				return ((PendingActionCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 7: {
				return ((PendingActionCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 6: {
				((PendingActionCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
				throw null;
			}
			case 5: {
				return ((PendingActionCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 4: {
				return ((PendingActionCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 3: {
				return ((PendingActionCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 2: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 1: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
			case 0: {
				final PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine)this.create(o, (Continuation)o2);
				final Unit unit = Unit.INSTANCE;
				pendingActionCoroutine.invokeSuspend(unit);
				return unit;
			}
		}
	}
	
	@Override
	public final Object invokeSuspend(final Object o) {
		switch (this.caseId) {
			default: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final AppCompatActivity activity = (AppCompatActivity)this.label;
				// The dialog is shown only while the activity is neither finishing nor destroyed;
				// otherwise the body does nothing and still returns Unit.
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					final NewListDialog newListDialog = (NewListDialog)this.captured;
					final FragmentManager fragmentManager = activity.getSupportFragmentManager();
					Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
					// The tag names the dialog fragment inside the activity's fragment manager.
					newListDialog.show(fragmentManager, "RenameListDialog");
				}
				return Unit.INSTANCE;
			}
			case 19: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final ItemListFragment itemListFragment = (ItemListFragment)this.label;
				final List list = (List)this.captured;
				// Hands the captured list straight to the fragment; nothing is filtered or copied
				// here.
				itemListFragment.showItems(list);
				return Unit.INSTANCE;
			}
			case 18: {
				final List list2 = (List)this.captured;
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final ExpensesFragment expensesFragment = (ExpensesFragment)this.label;
				final Context context = expensesFragment.requireContext();
				final FragmentExpensesBinding fragmentExpensesBinding = expensesFragment.binding;
				// A null binding means the fragment's view binding is not set.
				// throwUninitializedPropertyAccessException throws, so the throw null after it is
				// never reached.
				if (fragmentExpensesBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final ListSelectView listSelectView = fragmentExpensesBinding.inputLayout.getListSelectView();
				final int companionValue = ListSelectView.INITIAL_VALUE;
				// The input selector receives the lists with false, while the toolbar selector at
				// 401 receives the same list with true.
				listSelectView.setLists(context, list2, false);
				final FragmentExpensesBinding binding2 = expensesFragment.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding2.topToolbar.getListSelectView().setLists(context, list2, true);
				final FragmentExpensesBinding binding3 = expensesFragment.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Once its lists are replaced, the toolbar selector is set to the entry built by
				// ExpenseListDefaults.createAllListsEntity for this context.
				binding3.topToolbar.getListSelectView().selectList(ExpenseListDefaults.createAllListsEntity(context));
				return Unit.INSTANCE;
			}
			case 17: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final TrashAdapter trashAdapter = (TrashAdapter)this.label;
				final ArrayList items = trashAdapter.items;
				((ItemEntity)this.captured).getId();
				// Starts the trash load on the IO dispatcher in a new scope that is not tied to
				// any lifecycle. It passes the adapter and its current items list, and returns
				// without waiting.
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> LoadTrashJobKt.loadTrash(trashAdapter, items, cont));
				return Unit.INSTANCE;
			}
			case 16: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final TemplateListAdapter templateListAdapter = (TemplateListAdapter)this.label;
				final ArrayList items = templateListAdapter.items;
				((TemplateEntity)this.captured).getId();
				// Same pattern as case 17: FilterVisibleTemplatesCoroutine gets the adapter and
				// its items list and runs on IO.
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterVisibleTemplatesCoroutine(templateListAdapter, items, null));
				return Unit.INSTANCE;
			}
			case 15: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final ItemListAdapter itemListAdapter = (ItemListAdapter)this.label;
				final ItemEntity itemEntity = (ItemEntity)this.captured;
				final long listId = itemEntity.getListId();
				final ArrayList items = itemListAdapter.items;
				itemEntity.getId();
				// Besides the adapter and its items, the loader also gets the list id of the
				// captured item.
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandedItemsLoader(itemListAdapter, listId, items, null));
				return Unit.INSTANCE;
			}
			case 14: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final MainActivity mainActivity = (MainActivity)this.label;
				final ListEntity listEntity = (ListEntity)this.captured;
				final long id = listEntity.getId();
				final int companionValue = MainActivity.companionValue;
				// The tab position is looked up from the list's id. TabLayout.getTabAt returns
				// null for an index outside the tabs, so updateTab runs only when a matching tab
				// exists.
				final int tabIndex = mainActivity.getTabIndex(id);
				final ActivityMainBinding binding = mainActivity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final TabLayout.Tab tab = binding.tabLayout.getTabAt(tabIndex);
				if (tab != null) {
					mainActivity.updateTab(tab, tabIndex, listEntity);
				}
				return Unit.INSTANCE;
			}
			case 13: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				// Builds both view models over the DAO held in label, then wires the pager,
				// observers, drawer and toolbar. itemViewModel is assigned at 472 before 510 reads
				// it, so that order must be kept.
				final ItemViewModelFactory itemViewModelFactory = new ItemViewModelFactory((ItemDao)this.label);
				final MainActivity mainActivity3 = (MainActivity)this.captured;
				final ViewModelStore store = mainActivity3.getViewModelStore();
				final CreationExtras extras = mainActivity3.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullParameter(store, "store");
				final ViewModelProvider provider = new ViewModelProvider(store, itemViewModelFactory, extras);
				final Class<ItemViewModel> itemViewModelClass = ItemViewModel.class;
				// A null canonical name, as for local or anonymous classes, is rejected. The key
				// is the default-key prefix plus that name, the same key
				// ViewModelProvider.get(Class) builds, so later class-only lookups return this
				// instance.
				final String b = itemViewModelClass.getCanonicalName();
				if (b == null) {
					throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
				}
				mainActivity3.itemViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(b), itemViewModelClass);
				final TemplateViewModelFactory templateViewModelFactory = new TemplateViewModelFactory((ItemDao)this.label);
				final ViewModelStore store2 = mainActivity3.getViewModelStore();
				final CreationExtras extras2 = mainActivity3.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullParameter(store2, "store");
				final ViewModelProvider provider2 = new ViewModelProvider(store2, templateViewModelFactory, extras2);
				final Class<TemplateViewModel> templateViewModelClass = TemplateViewModel.class;
				final String b2 = templateViewModelClass.getCanonicalName();
				if (b2 == null) {
					throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
				}
				final TemplateViewModel templateViewModel = provider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(b2),
						templateViewModelClass);
				final ActivityMainBinding binding = mainActivity3.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final ViewPager2 viewPager = binding.viewPager;
				Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
				// This DAO comes from the database instance for the activity and feeds the lists
				// LiveData observed at 507.
				final ItemDao dao = ItemDatabase.Companion.getInstance(mainActivity3).itemDao();
				final FragmentManager fragmentManager = mainActivity3.getSupportFragmentManager();
				Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
				final Lifecycle lifecycle = mainActivity3.getLifecycle();
				Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
				final FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, lifecycle);
				// Both lists start empty on a new adapter each time this body runs; the adapter is
				// kept on the activity and set on the pager.
				adapter.fragments = new ArrayList<>();
				adapter.itemIds = new ArrayList<>();
				mainActivity3.adapter = adapter;
				viewPager.setAdapter(adapter);
				// A BooleanRef starts false and is shared with the page-change callback, which can
				// keep state across page events.
				final Ref.BooleanRef ref = new Ref.BooleanRef();
				final MainPageChangeCallback pageChangeCallback = new MainPageChangeCallback(ref, mainActivity3);
				viewPager.registerOnPageChangeCallback(pageChangeCallback);
				final LiveData allLists = dao.getAllLists();
				final ActionHandler listsCallback = new ActionHandler(mainActivity3, 6, viewPager);
				// Observation is tied to the activity's lifecycle, so updates stop when it is
				// destroyed; ActionHandler with code 6 receives the pager.
				allLists.observe(mainActivity3, new DelegatingObserver(listsCallback, 1));
				// The null check means a second run of this body does not add a second observer
				// for the item view model's list.
				if (mainActivity3.listsObserver == null) {
					mainActivity3.listsObserver = new ItemsObserver(mainActivity3, 0);
					final ItemViewModel itemViewModel = mainActivity3.itemViewModel;
					Intrinsics.checkNotNull(itemViewModel);
					final LiveData list = itemViewModel.getList();
					final ItemsObserver listsObserver = mainActivity3.listsObserver;
					Intrinsics.checkNotNull(listsObserver);
					list.observe(mainActivity3, listsObserver);
				}
				final ActivityMainBinding binding2 = mainActivity3.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final DrawerLayout drawerLayout = binding2.drawerLayout;
				Intrinsics.checkNotNullExpressionValue(drawerLayout, "drawerLayout");
				drawerLayout.addDrawerListener(new DrawerCallbacks(mainActivity3, 1));
				final ActivityMainBinding binding3 = mainActivity3.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final MaterialToolbar topAppBar = binding3.topAppBar;
				// The toggle uses the top app bar as its navigation button; the two string
				// resources are its open and close descriptions.
				final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(mainActivity3, drawerLayout, topAppBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
				drawerLayout.addDrawerListener(toggle);
				// Slider position and the open/close content description follow the drawer state.
				toggle.syncState();
				final ActivityMainBinding binding4 = mainActivity3.binding;
				if (binding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// The toolbar is installed as the support action bar after the toggle is set up;
				// its title is then hidden when an action bar is present.
				mainActivity3.setSupportActionBar(binding4.topAppBar);
				final ActionBar actionBar = mainActivity3.getSupportActionBar();
				if (actionBar != null) {
					actionBar.setDisplayShowTitleEnabled(false);
				}
				return Unit.INSTANCE;
			}
			case 12: {
				final Context context2 = (Context)this.label;
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				// The flag is set before the dialog is shown, and this body never clears it, so
				// later calls build no dialog until other code resets it.
				if (!SyncManager.isSyncing) {
					SyncManager.isSyncing = true;
					final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context2);
					builder.setTitle(context2.getString(R.string.sharing_error_title));
					builder.setMessage(context2.getString(R.string.list_not_exist_on_server));
					final Function0 onConfirm = (Function0)this.captured;
					// Because the dialog is not cancelable, only the OK button, wired to the
					// captured Function0 through DialogCallbackListener with code 0, closes it.
					builder.setPositiveButton(R.string.hint_button_ok, new DialogCallbackListener(0, onConfirm));
					builder.setCancelable(false);
					builder.show();
				}
				return Unit.INSTANCE;
			}
			case 11: {
				final Context context3 = (Context)this.label;
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				if (!SyncManager.isSyncing) {
					// Unlike case 12, the Context must be an Activity that is neither finishing
					// nor destroyed; otherwise a warning is logged and the flag stays false.
					final Activity activity = (context3 instanceof Activity) ? ((Activity)context3) : null;
					if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
						SyncManager.isSyncing = true;
						final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context3);
						builder.setTitle(context3.getString(R.string.items_updated_title));
						builder.setMessage(context3.getString(R.string.items_updated_message));
						final DeleteAction deleteAction = (DeleteAction)this.captured;
						// OK is routed through DialogActionHandler with code 1 to the captured
						// DeleteAction.
						builder.setPositiveButton(R.string.hint_button_ok, new DialogActionHandler(1, deleteAction));
						builder.setCancelable(false);
						builder.show();
					} else {
						Log.w("Sync", "\u274c Cannot show dialog \u2014 activity is not valid.");
					}
				}
				return Unit.INSTANCE;
			}
			case 10: {
				final Context context4 = (Context)this.label;
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				if (!SyncManager.isSyncing) {
					final Activity activity2 = (context4 instanceof Activity) ? ((Activity)context4) : null;
					// Same checks as case 11, but with the deleted-items strings and
					// DialogActionHandler code 0 calling the ResetAction.
					if (activity2 != null && !activity2.isFinishing() && !activity2.isDestroyed()) {
						SyncManager.isSyncing = true;
						final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context4);
						builder.setTitle(context4.getString(R.string.items_deleted_title));
						builder.setMessage(context4.getString(R.string.items_deleted_message));
						final ResetAction resetAction = (ResetAction)this.captured;
						builder.setPositiveButton(R.string.hint_button_ok, new DialogActionHandler(0, resetAction));
						builder.setCancelable(false);
						builder.show();
					} else {
						Log.w("Sync", "\u274c Cannot show dialog \u2014 activity is not valid.");
					}
				}
				return Unit.INSTANCE;
			}
			case 9: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				((ShareStopHandler)this.label).invoke((String)((Ref.ObjectRef)this.captured).element);
				return Unit.INSTANCE;
			}
			case 8: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				// Takes the dispatcher from the scope in label; checkNotNull throws if that
				// scope's context has no ContinuationInterceptor.
				final CoroutineContext.Element element = ((CoroutineScope)this.label).getCoroutineContext().get(ContinuationInterceptor.Key);
				Intrinsics.checkNotNull(element);
				final ContinuationInterceptor interceptor = (ContinuationInterceptor)element;
				Object result = interceptor;
				// A null parent means the deferred is not a child of any job, so it is not
				// cancelled along with a caller's job.
				final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job)null);
				final CoroutineStart start = CoroutineStart.UNDISPATCHED;
				final SuspendLambda block = (SuspendLambda)this.captured;
				final CompleteDeferredCoroutine starter = new CompleteDeferredCoroutine(deferred, (Function2)block, null);
				// UNDISPATCHED starts the starter on the current thread until its first
				// suspension, on GlobalScope with the scope's dispatcher.
				BuildersKt.launch(GlobalScope.INSTANCE, interceptor, start, starter);
				// Blocks the current thread until the block has completed the deferred
				while (!deferred.isCompleted()) {
					try {
						// If runBlocking is interrupted, the loop checks again and retries. If the
						// deferred was already complete before the loop, its value is read at 633
						// instead.
						result = BuildersKt.runBlocking(interceptor, new SuspendDispatchLambda(deferred, null, 4));
					}
					catch (InterruptedException ex) {
						continue;
					}
					return result;
				}
				result = deferred.getCompleted();
				return result;
			}
			case 7: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				boolean b3 = false;
				// Gathers the name of every key stored in the Preferences receiver.
				// collectionSizeOrDefault sizes the list from the key set, using 10 only for a
				// non-Collection.
				final Iterable keys = (Iterable)((Preferences)this.label).asMap().keySet();
				final int capacity = CollectionsKt.collectionSizeOrDefault(keys, 10);
				final ArrayList names = new ArrayList<>(capacity);
				for (final PreferencesKey key : (Iterable<PreferencesKey>)keys) {
					names.add(key.name);
				}
				final Set set = (Set)this.captured;
				// The MIGRATE_ALL_KEYS set is compared by identity and always gives true. Any
				// other set gives true when some name in it is absent from the stored keys:
				// {"a","b"} against stored {"a"} gives true, while an empty set gives false.
				if (set != MigrationKeys.MIGRATE_ALL_KEYS) {
					final Iterable iterable = (Iterable)set;
					if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
						for (final Object next : iterable) {
							if (!names.contains((String)next)) {
								b3 = true;
								break;
							}
						}
					}
				} else {
					b3 = true;
				}
				return b3;
			}
			case 6: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final CoroutineScope scope = (CoroutineScope)this.label;
				throw null;
			}
			case 5: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final StoreState state = (StoreState)this.label;
				// True only for a DataState whose version is at most the captured state's.
				// Versions 3 against 5 give true, 6 against 5 give false, and any non-DataState
				// gives false.
				return state instanceof DataState && state.version <= ((StoreState)this.captured).version;
			}
			case 4: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				// Gets a builder from the receiver's s(). The check on the next line only asserts
				// that the wrapped map is non-null; it does not change anything.
				final co1 builder = (zw0)((bx0)this.label).s();
				Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableMap(((bx0)builder.b).B()), "getQueryIdToAdQualityDataMapMap(...)");
				final yw0 adQualityData = (yw0)this.captured;
				final String gwsQueryId = adQualityData.D();
				Intrinsics.checkNotNullExpressionValue(gwsQueryId, "getGwsQueryId(...)");
				// b() is called on the builder before the map from E() is changed; the put uses
				// the key from the captured value's D(), replacing any entry with that key.
				builder.b();
				((bx0)builder.b).E().put(gwsQueryId, adQualityData);
				return (bx0)builder.d();
			}
			case 3: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final co1 builder = (zw0)((bx0)this.label).s();
				Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableMap(((bx0)builder.b).B()), "getQueryIdToAdQualityDataMapMap(...)");
				// A null key fails here with an exception before the builder is touched; removing
				// a key that is absent leaves the map unchanged.
				final String key = (String)this.captured;
				Intrinsics.checkNotNullParameter(key, "key");
				builder.b();
				((bx0)builder.b).E().remove(key);
				return (bx0)builder.d();
			}
			case 2: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final CoroutineScope scope = (CoroutineScope)this.label;
				final LifecycleCoroutineScopeImpl scopeImpl = (LifecycleCoroutineScopeImpl)this.captured;
				// Lifecycle.State orders DESTROYED below INITIALIZED, so any later state passes
				// and the scope is registered as an observer. A destroyed lifecycle cancels the
				// job in the scope's context instead.
				final Lifecycle lifecycle = scopeImpl.getLifecycle$lifecycle_common();
				if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
					lifecycle.addObserver(scopeImpl);
				} else {
					JobKt.cancel(scope.getCoroutineContext(), null);
				}
				return Unit.INSTANCE;
			}
			case 1: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				final TranscriptionCallback callback = (TranscriptionCallback)this.label;
				final String message = ((Exception)this.captured).getMessage();
				// Failure path: the text argument is null, and an exception with a null message is
				// reported as "Transcription failed".
				callback.invoke(null, message == null ? "Transcription failed" : message);
				return Unit.INSTANCE;
			}
			case 0: {
				final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(o);
				((TranscriptionCallback)this.label).invoke((String)this.captured, null);
				return Unit.INSTANCE;
			}
		}
	}
}
