package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;
import com.misarel.shoppinglist.databinding.ActivityMainBinding;
import com.misarel.shoppinglist.databinding.FragmentBarcodesBinding;
import com.misarel.shoppinglist.databinding.FragmentBudgetBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ProductBarcodeEntity;
import com.misarel.shoppinglist.db.viewmodels.ListViewModel;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;

import app.compose.layout.SettingsDialogRequestRunnable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;



import app.ui.EntityDiffCallback;
import app.ui.QuantityFormatter;
import app.main.MainUiTask;
import app.filter.BudgetListAdapter;
import app.filter.ItemListAdapter;
import app.fragments.BarcodesFragment;
import app.fragments.BudgetFragment;
import app.fragments.EditTextRunnable;
import app.fragments.ItemListFragment;
import app.fragments.ItemsObserver;
import app.input.InputModeController;
import app.input.ItemInputView;
import app.input.ViewEditSwitcher;
import app.sync.ItemSyncCoroutine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import rd.ViewTask;

/**
 * Suspend lambda shared by several call sites; caseIndex selects which block runs.
 */
public final class ShoppingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int caseIndex;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;

   /**
    * The arity of 2 matches Function2.invoke(scope, continuation). The meaning of arg1 to arg4
    * depends on caseIndex, and create casts them per case, so a caller must pass the types that
    * case expects.
    */
   public ShoppingSuspendLambda(Object first, Object second, Object third, Object fourth, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.arg1 = first;
      this.arg2 = second;
      this.arg3 = third;
      this.arg4 = fourth;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Builds a new instance with the same arguments and the given completion, so each run starts
      // from fresh state. Any caseIndex outside 0 to 5 is rebuilt as case 6.
      switch (this.caseIndex) {
         case 0:
            return (Continuation)(new ShoppingSuspendLambda((Context)this.arg1, (Purchase)this.arg2, (Function0)this.arg3, (Function0)this.arg4, completion, 0));
         case 1:
            return (Continuation)(new ShoppingSuspendLambda((MainActivity)this.arg1, (List)this.arg2, (List)this.arg3, (List)this.arg4, completion, 1));
         case 2:
            return (Continuation)(new ShoppingSuspendLambda((BarcodesFragment)this.arg1, (ProductBarcodeEntity)this.arg2, (AppCompatActivity)this.arg3, (String)this.arg4, completion, 2));
         case 3:
            return (Continuation)(new ShoppingSuspendLambda((EntityDiffCallback)this.arg1, (HashMap)this.arg2, (BudgetFragment)this.arg3, (ItemDao)this.arg4, completion, 3));
         case 4:
            return (Continuation)(new ShoppingSuspendLambda((ProductBarcodeEntity)this.arg1, (BarcodeNameView)this.arg2, (String)this.arg3, (Activity)this.arg4, completion, 4));
         case 5:
            return (Continuation)(new ShoppingSuspendLambda((ItemEntity)this.arg1, (ItemInputView)this.arg2, (TextView)this.arg3, (String)this.arg4, completion, 5));
         default:
            return (Continuation)(new ShoppingSuspendLambda((LongRef)this.arg1, (InputModeController)this.arg2, (MainActivity)this.arg3, (ItemEntity)this.arg4, completion, 6));
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      // Only case 1 hands back what invokeSuspend returned, which is the Boolean from the last
      // post call. Every other case discards the result and returns Unit.
      switch (this.caseIndex) {
         case 0:
            ((ShoppingSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 1:
            return ((ShoppingSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            ((ShoppingSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 3:
            ((ShoppingSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 4:
            ((ShoppingSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 5:
            ((ShoppingSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         default:
            ((ShoppingSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit;
      switch (this.caseIndex) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            PremiumBilling billing = PremiumBilling.INSTANCE;
            Context applicationContext = (Context)this.arg1;
            Purchase purchase = (Purchase)this.arg2;
            Intrinsics.checkNotNull(purchase);
            Function0 acknowledgePurchaseResponseListener = (Function0)this.arg3;
            Function0 testPurchaseCallback = (Function0)this.arg4;
            // In Play Billing, state 1 is PURCHASED and 2 is PENDING. Any other state, including
            // unspecified, falls through to testPurchaseCallback.
            if (purchase.getPurchaseState() == 1) {
               EventLogger.logEvent("event_HandlePurchaseQuery");
               // A purchase that is already acknowledged skips the acknowledge call, but the
               // listener still fires so the caller reacts the same way in both cases.
               if (!purchase.isAcknowledged()) {
                  PremiumBilling.acknowledgePurchase(applicationContext, purchase, acknowledgePurchaseResponseListener);
               } else {
                  acknowledgePurchaseResponseListener.invoke();
               }
            } else if (purchase.getPurchaseState() == 2) {
               PremiumBilling.handlePendingPurchase(applicationContext);
            } else {
               testPurchaseCallback.invoke();
            }

            unit = Unit.INSTANCE;
            return unit;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            MainActivity mainActivity = (MainActivity)this.arg1;
            List listEntities = (List)this.arg2;
            List syncedNewEntities = (List)this.arg3;
            List syncedDeletedEntities = (List)this.arg4;
            int zero = MainActivity.ZERO;
            // A LinkedHashSet collapses a list touched by several new or deleted items into one
            // entry and keeps first-seen order.
            Set changedListIds = new LinkedHashSet();

            Iterator entityIterator = syncedNewEntities.iterator();

            while(entityIterator.hasNext()) {
               ItemEntity newEntity = (ItemEntity)entityIterator.next();
               changedListIds.add(newEntity.getListId());
            }

            entityIterator = syncedDeletedEntities.iterator();

            while(entityIterator.hasNext()) {
               ItemEntity deletedEntity = (ItemEntity)entityIterator.next();
               changedListIds.add(deletedEntity.getListId());
            }

            // Only items belonging to changed lists are grouped, so unchanged lists are never
            // re-synced.
            Map itemsByListId = (Map)(new LinkedHashMap());
            Iterator iterator = listEntities.iterator();

            while(iterator.hasNext()) {
               ItemEntity entity = (ItemEntity)iterator.next();
               if (changedListIds.contains(entity.getListId())) {
                  Long entityListId = entity.getListId();
                  List listItems;
                  if ((listItems = (List)itemsByListId.get(entityListId)) == null) {
                     listItems = (List)(new ArrayList());
                     itemsByListId.put(entityListId, listItems);
                  }

                  listItems.add(entity);
               }
            }

            // A changed list with no items left still gets an entry, with an empty list, so it is
            // synced too. For example, if an item is added in list 3 and the last item of list 5
            // is deleted, the map becomes {3: [items of 3], 5: []} and two sync jobs are launched.
            iterator = ((Iterable)changedListIds).iterator();

            while(iterator.hasNext()) {
               long changedListId = ((Number)iterator.next()).longValue();
               // The long is boxed to Long for the lookup, so it matches the Long keys taken from
               // getListId.
               if (itemsByListId.get(changedListId) == null) {
                  itemsByListId.put(changedListId, (List)(new ArrayList()));
               }
            }

            iterator = itemsByListId.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               long listId = ((Number)entry.getKey()).longValue();
               List items = (List)entry.getValue();
               // One sync coroutine is launched per list on the main dispatcher. The jobs are
               // started, not awaited, so the UI posts below can run before they finish.
               BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemSyncCoroutine(mainActivity, listId, items, (Continuation)null, 1));
            }

            ActivityMainBinding binding = mainActivity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               binding.getRoot().post((Runnable)(new MainUiTask(mainActivity, 6)));
               // The binding is read again before the second post, and an uninitialized binding
               // throws instead of being skipped.
               binding = mainActivity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  boolean posted = binding.viewPager.post((Runnable)(new MainUiTask(mainActivity, 7)));
                  return posted;
               }
            }
         }
         case 2: {
            ProductBarcodeEntity productBarcodeEntity = (ProductBarcodeEntity)this.arg2;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            BarcodesFragment barcodesFragment = (BarcodesFragment)this.arg1;
            FragmentBarcodesBinding binding = barcodesFragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               EditText editText = binding.inputLayout.getNameEditText();
               // A non-null entity means the scanned barcode is already known. Null takes the
               // new-barcode path.
               if (productBarcodeEntity != null) {
                  EventLogger.logEvent("event_BarcodeScannedExisting");
                  binding = barcodesFragment.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     binding.inputLayout.bindItem(productBarcodeEntity, true);
                     Runnable imeShower = (Runnable)(new EditTextRunnable(barcodesFragment, editText, 0));
                     // The runnable runs 250 ms later on the edit text's queue, after bindItem has
                     // filled the field.
                     editText.postDelayed(imeShower, 250L);
                     unit = Unit.INSTANCE;
                  }
               } else {
                  EventLogger.logEvent("event_BarcodeScannedNew");
                  AppCompatActivity activity = (AppCompatActivity)this.arg3;
                  String bc = (String)this.arg4;
                  SettingsDialogRequestRunnable showPrompt = new SettingsDialogRequestRunnable(barcodesFragment, bc, editText, 7);
                  SharedPreferences sharedPref = activity.getApplicationContext().getSharedPreferences("preferences", 0);
                  Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");
                  // The premium flag is read, but the first branch always runs.
                  sharedPref.getBoolean("premium_version", false);
                  if (true) {
                     showPrompt.invoke();
                     unit = Unit.INSTANCE;
                  } else {
                     BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                             (scope, continuation) -> BarcodeCountCollectorKt.BarcodeCountCollector(activity, showPrompt, continuation));
                     unit = Unit.INSTANCE;
                  }
               }

               return unit;
            }
         }
         case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // The adapter is attached to the RecyclerView before the observer is registered, so
            // the first LiveData emission lands in an adapter that is already shown.
            BudgetListAdapter adapter = new BudgetListAdapter((EntityDiffCallback)this.arg1, (HashMap)this.arg2);
            BudgetFragment budgetFragment = (BudgetFragment)this.arg3;
            FragmentBudgetBinding binding = budgetFragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               binding.recyclerView.setAdapter(adapter);
               ItemDao itemDao = (ItemDao)this.arg4;
               // The observer is stored on the fragment before observing, and it is read back from
               // that field. checkNotNull guards that re-read.
               budgetFragment.itemsObserver = new ItemsObserver(adapter, budgetFragment, itemDao);
               ListViewModel viewModel = budgetFragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               } else {
                  LiveData liveList = viewModel.getList();
                  LifecycleOwner viewLifecycleOwner = budgetFragment.getViewLifecycleOwner();
                  ItemsObserver itemsObserver = budgetFragment.itemsObserver;
                  Intrinsics.checkNotNull(itemsObserver);
                  // Tying the observer to the view lifecycle owner stops updates once the
                  // fragment's view is destroyed.
                  liveList.observe(viewLifecycleOwner, itemsObserver);
                  return Unit.INSTANCE;
               }
            }
         }
         case 4: {
            ProductBarcodeEntity barcodeEntity = (ProductBarcodeEntity)this.arg1;
            String barcode = (String)this.arg3;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            BarcodeNameView barcodeNameView = (BarcodeNameView)this.arg2;
            if (barcodeEntity != null) {
               EventLogger.logEvent("event_BarcodeScannedExisting");
               barcodeNameView.setBarcode(barcode);
               barcodeNameView.setName(barcodeEntity.getProductName());
               ((InputSubLayoutBarcodeNameEditBinding)barcodeNameView.getEditBinding()).editName.setSelection(barcodeEntity.getProductName().length());
               // Edit mode is entered before the delayed task is posted, so the task runs against
               // the edit layout.
               ViewEditSwitcher.enterEditMode(barcodeNameView);
               View editName = ((InputSubLayoutBarcodeNameEditBinding)barcodeNameView.getEditBinding()).editName;
               int taskKind = 5;
               editName.postDelayed(new ViewTask(taskKind, barcodeNameView), (long)250);
            } else {
               EventLogger.logEvent("event_BarcodeScannedNew");
               EditText nameEditText = ((InputSubLayoutBarcodeNameEditBinding)barcodeNameView.getEditBinding()).editName;
               Activity activity = (Activity)this.arg4;
               // The new-barcode path also waits 250 ms before its runnable runs, which matches
               // the delay on the known-barcode path.
               nameEditText.postDelayed((Runnable)(new NewBarcodeRunnable(barcodeNameView, activity, barcode)), (long)250);
            }

            unit = Unit.INSTANCE;
            return unit;
         }
         case 5: {
            String itemText = (String)this.arg4;
            TextView textView = (TextView)this.arg3;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ItemEntity itemEntity = (ItemEntity)this.arg1;
            // A missing entity is recorded as a non-fatal exception with the group id, and only
            // the plain text is shown, so the row still renders.
            if (itemEntity == null) {
               String message = "Warning: itemEntity is null for groupId = " + ((ItemInputView)this.arg2).getItem().getGroupId();
               FirebaseCrashlytics.getInstance().recordException((Throwable)(new IllegalStateException(message)));
               textView.setText((CharSequence)itemText);
            } else {
               // The display text becomes "itemText    >>    entityText", with four spaces on each
               // side of the arrows.
               textView.setText((CharSequence)(QuantityFormatter.concat(itemText, "    >>    ", itemEntity.getText())));
            }

            unit = Unit.INSTANCE;
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            LongRef expandCallback = (LongRef)this.arg1;
            // A value of 0 or less, or voice mode, leaves the adapter unchanged.
            if (expandCallback.element > 0L && !((InputModeController)this.arg2).isVoiceMode) {
               MainActivity mainActivity = (MainActivity)this.arg3;
               ItemListFragment fragment = mainActivity.getFragmentByListId(((ItemEntity)this.arg4).getListId());
               // There may be no fragment for the item's list, or it may have no adapter yet.
               // Either case is skipped without error.
               if (fragment != null) {
                  long terminationTimestamp = expandCallback.element;
                  ItemListAdapter adapter = fragment.adapter;
                  if (adapter != null) {
                     adapter.lastRefreshTime = terminationTimestamp;
                  }
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
