/*
 * Performs one of two small jobs in a coroutine body, chosen by which constructor is used. Mode 0
 * builds a plain-text share intent holding the app name and the given text, then shows a chooser.
 * Mode 1 parses a JSON response and, when its success flag is true, adds one to the
 * photo_scan_uses counter in the preferences file. create keeps the mode by calling the matching
 * constructor, and invoke runs the new instance's body at once, returning Unit without suspending.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.misarel.shoppinglist.R;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ShareListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Only the constructors set this: the (Context, String) form gives 0 and the (String, Context)
    * form gives 1.
    */
   public final int mode;
   public final Context context;
   public final String text;
   public ShareListCoroutine(Context context, String text, Continuation completion) {
      super(2, completion);
      this.mode = 0;
      this.context = context;
      this.text = text;
   }
   public ShareListCoroutine(String json, Context context, Continuation completion) {
      super(2, completion);
      this.mode = 1;
      // In this mode text holds the JSON response, not text to share.
      this.text = json;
      this.context = context;
   }
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.mode) {
         case 0:
            return new ShareListCoroutine(this.context, this.text, completion);
         default:
            // The order of the arguments selects the constructor, so swapping them would change
            // the mode.
            return new ShareListCoroutine(this.text, this.context, completion);
      }
   }
   @Override
   public final Object invoke(Object value, Object completion) {
      switch(this.mode) {
         case 0: {
            ShareListCoroutine coroutine = (ShareListCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default: {
            ShareListCoroutine coroutine = (ShareListCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }
   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      Context context = this.context;
      String text = this.text;
      switch(this.mode) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            Object[] args = new Object[]{context.getString(R.string.app_name), text};
            // The sharing_message format receives the app name as its first argument and the text
            // as its second.
            String message = context.getString(R.string.sharing_message, args);
            intent.putExtra("android.intent.extra.TEXT", message);
            // The chooser title comes from share_via.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);

            try {
               JSONObject json = new JSONObject(text);
               // A missing or non-boolean success value counts as false, and then the counter is
               // left unchanged.
               boolean success = json.optBoolean("success", false);
               json.optString("message", "");
               if(success) {
                  // The preferences are opened on the application context in private mode (0).
                  SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("preferences", 0);
                  // On a first success this reads the default 0, and the line below stores 1.
                  int current = prefs.getInt("photo_scan_uses", 0);
                  ++current;
                  SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences("preferences", 0);
                  // apply saves the new count in the background without blocking this coroutine.
                  sharedPrefs.edit().putInt("photo_scan_uses", current).apply();
               }
            } catch (JSONException e) {
               // a malformed response leaves the counter unchanged
            }

            return unit;
         }
      }
   }
}
