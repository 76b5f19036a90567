/*
 * Handles a dialog button click by dispatching on action, and casts target to the type that action
 * expects. Actions 0 and 1 dismiss the dialog, run a reset or delete callback and clear
 * SyncManager.isSyncing. Action 2 opens the premium dialog and logs an event, while 3 and 4 start
 * IO coroutines that clear expense history or reset units. Actions 5 and 6 delete the selected
 * templates or trash entries through the fragment's view model, and any other value opens the
 * app's system settings page. A target of the wrong type fails with ClassCastException.
 */
package app.sync;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel;
import com.misarel.shoppinglist.db.viewmodels.TrashViewModel;
import com.misarel.shoppinglist.ui.activities.ExpensesActivity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;
import com.misarel.shoppinglist.ui.activities.TrashBinActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutVoice;

import app.billing.EventLogger;
import app.billing.PremiumBilling;
import app.filter.ListHolder;
import app.filter.TemplateListAdapter;
import app.filter.TrashAdapter;
import app.fragments.TemplatesFragment;
import app.fragments.TrashFragment;
import app.language.ResetUnitsCoroutine;
import app.main.ClearHistoryCoroutine;
import app.main.ReloadOnResultAction;
import app.fragments.CurrencyFragment;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.lang.ref.Reference;
import java.util.List;

public final class DialogActionHandler implements DialogInterface.OnClickListener {
   /**
    * Chooses the branch in onClick, and target must have the type that branch casts to.
    */
   public final int action;
   public final Object target;
   public DialogActionHandler(int action, Object target) {
      this.action = action;
      this.target = target;
   }
   @Override
   public final void onClick(DialogInterface dialog, int whichButton) {
      int action = this.action;
      int i = 4 >> 0 & 0;
      Object target = this.target;
      switch (action) {
         case 0: {
            ResetAction callback = (ResetAction)target;
            dialog.dismiss();
            callback.run();
            // The flag is cleared only after run returns, so it stays set while the callback
            // works.
            SyncManager.isSyncing = false;
            return;
         }
         case 1: {
            DeleteAction callback = (DeleteAction)target;
            dialog.dismiss();
            callback.run();
            SyncManager.isSyncing = false;
            return;
         }
         case 2: {
            CurrencyFragment fragment = (CurrencyFragment)target;
            dialog.dismiss();
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            PremiumBilling.showPremiumDialog(fragment.requireActivity(), fragment.requireActivity().getSupportFragmentManager());
            EventLogger.logEvent("event_premiumBenefitsNewPositive");
            return;
         }
         case 3: {
            ExpensesActivity activity = (ExpensesActivity)target;
            int requestCode = ExpensesActivity.requestCode;
            // Clearing history runs in a coroutine on the IO dispatcher. onClick returns before it
            // finishes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                  CoroutineStart.DEFAULT, new ClearHistoryCoroutine(activity, null));
            return;
         }
         case 4: {
            SettingsActivity activity = (SettingsActivity)target;
            int requestCode = SettingsActivity.requestCode;
            // As with action 3, the reset runs on the IO dispatcher and onClick returns before it
            // ends.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                  CoroutineStart.DEFAULT, (scope, cont) -> new ResetUnitsCoroutine(activity).run(cont));
            return;
         }
         case 5: {
            TemplatesActivity activity = (TemplatesActivity)target;
            int requestCode = TemplatesActivity.requestCode;
            ListHolder holder = activity.getSelectionAdapter();
            List list;
            if (holder != null) {
               // toList takes a snapshot, so later changes to the adapter's selection do not
               // change what gets deleted.
               list = CollectionsKt.toList(holder.selectedItems);
            } else {
               list = null;
            }
            // An empty or missing selection deletes nothing, but the dialog is still dismissed
            // below.
            if (list != null && !list.isEmpty()) {
               Reference reference = activity.templatesFragmentRef;
               // The fragment is reached through a reference that may already be cleared, and then
               // nothing is deleted.
               TemplatesFragment fragment = (TemplatesFragment)reference.get();
               if (fragment != null) {
                  TemplateViewModel viewModel = fragment.viewModel;
                  // Templates pass kind 0 with their adapter, while the trash branch passes 1.
                  viewModel.deleteItems(list, new ReloadOnResultAction((TemplateListAdapter)holder, 0));
               }
            }
            dialog.dismiss();
            return;
         }
         case 6: {
            TrashBinActivity activity = (TrashBinActivity)target;
            int requestCode = TrashBinActivity.requestCode;
            ListHolder holder = activity.getSelectionAdapter();
            List list;
            if (holder != null) {
               list = CollectionsKt.toList(holder.selectedItems);
            } else {
               list = null;
            }
            if (list != null && !list.isEmpty()) {
               Reference reference = activity.trashFragmentRef;
               TrashFragment fragment = (TrashFragment)reference.get();
               if (fragment != null) {
                  TrashViewModel viewModel = fragment.viewModel;
                  viewModel.deleteItems(list, new ReloadOnResultAction((TrashAdapter)holder, 1));
               }
               // The event is logged whenever the selection is non-empty, even if the fragment
               // reference was cleared.
               EventLogger.logEvent("event_TrashDelete");
            }
            dialog.dismiss();
            return;
         }
         default: {
            MainActivity activity = (MainActivity)target;
            int requestCode = InputLayoutVoice.requestCode;
            dialog.dismiss();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            String packageName = activity.getPackageName();
            // Uri.fromParts builds a package: URI from this app's own package name, so the
            // settings screen opens on this app's details.
            intent.setData(Uri.fromParts("package", packageName, null));
            activity.startActivity(intent);
            return;
         }
      }
   }
}
