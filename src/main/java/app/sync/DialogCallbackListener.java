/*
 * Runs a callback when a dialog button is clicked. Action 0 dismisses the dialog first, accepts a
 * null callback and resets SyncManager.isSyncing, while other actions only invoke the callback.
 */
package app.sync;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogCallbackListener implements DialogInterface.OnClickListener {
   public final int action;
   public final Function0 callback;
   public DialogCallbackListener(int action, Function0 callback) {
      this.action = action;
      this.callback = callback;
   }
   @Override
   public final void onClick(DialogInterface dialog, int whichButton) {
      switch(this.action) {
         case 0: {
            dialog.dismiss();
            Function0 callback = this.callback;
            if(callback != null) {
               callback.invoke();
            }

            // isSyncing is cleared even when no callback was supplied.
            SyncManager.isSyncing = false;
            return;
         }
         default:
            // Here a null callback throws, and the dialog is not dismissed.
            this.callback.invoke();
            return;
      }
   }
}
