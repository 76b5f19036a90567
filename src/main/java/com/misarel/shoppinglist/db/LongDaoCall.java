/*
 * Binds one long to a behavior chosen by the selector, and the type the input to invoke must have
 * depends on that choice. Selectors 0 to 20 forward the long and a SqlConnection to static
 * ItemDao_Impl methods, and 21 sends them to a ProductBarcodeDao_Impl method; each returns what
 * its target returns. Selector 22 treats the long as a frame time for a FrameAwaiter, and any
 * higher or negative value writes the long into MutablePreferences. A caller must pass an input
 * that matches the selector, or the cast in that case throws ClassCastException.
 */
package com.misarel.shoppinglist.db;

import coroutines.CancellableContinuation;
import functions.Function1;
import kotlin.util.Unit;
import preferences.MutablePreferences;
import runtime.FrameAwaiter;
import settings.PreferenceKeys;
import sqlite.SqlConnection;
import util.ResultUtil;

// Runs the call chosen by the selector with a long argument.
public final class LongDaoCall implements Function1 {
   public final long argument;
   public final int selector;

   public LongDaoCall(long argument, int selector) {
      super();
      this.selector = selector;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.longDaoCall0(this.argument, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.longDaoCall1(this.argument, (SqlConnection) input);
            break;
         case 2:
            result = ItemDao_Impl.longDaoCall2(this.argument, (SqlConnection) input);
            break;
         case 3:
            result = ItemDao_Impl.longDaoCall3(this.argument, (SqlConnection) input);
            break;
         case 4:
            result = ItemDao_Impl.longDaoCall4(this.argument, (SqlConnection) input);
            break;
         case 5:
            result = ItemDao_Impl.longDaoCall5(this.argument, (SqlConnection) input);
            break;
         case 6:
            result = ItemDao_Impl.longDaoCall6(this.argument, (SqlConnection) input);
            break;
         case 7:
            result = ItemDao_Impl.longDaoCall7(this.argument, (SqlConnection) input);
            break;
         case 8:
            result = ItemDao_Impl.longDaoCall8(this.argument, (SqlConnection) input);
            break;
         case 9:
            result = ItemDao_Impl.longDaoCall9(this.argument, (SqlConnection) input);
            break;
         case 10:
            result = ItemDao_Impl.longDaoCall10(this.argument, (SqlConnection) input);
            break;
         case 11:
            result = ItemDao_Impl.longDaoCall11(this.argument, (SqlConnection) input);
            break;
         case 12:
            result = ItemDao_Impl.longDaoCall12(this.argument, (SqlConnection) input);
            break;
         case 13:
            result = ItemDao_Impl.longDaoCall13(this.argument, (SqlConnection) input);
            break;
         case 14:
            result = ItemDao_Impl.longDaoCall14(this.argument, (SqlConnection) input);
            break;
         case 15:
            result = ItemDao_Impl.longDaoCall15(this.argument, (SqlConnection) input);
            break;
         case 16:
            result = ItemDao_Impl.longDaoCall16(this.argument, (SqlConnection) input);
            break;
         case 17:
            result = ItemDao_Impl.longDaoCall17(this.argument, (SqlConnection) input);
            break;
         case 18:
            result = ItemDao_Impl.longDaoCall18(this.argument, (SqlConnection) input);
            break;
         case 19:
            result = ItemDao_Impl.longDaoCall19(this.argument, (SqlConnection) input);
            break;
         case 20:
            result = ItemDao_Impl.longDaoCall20(this.argument, (SqlConnection) input);
            break;
         case 21:
            // This is the only matched case that leaves ItemDao_Impl; it still expects a
            // SqlConnection.
            result = ProductBarcodeDao_Impl.longDaoCall21(this.argument, (SqlConnection) input);
            break;
         case 22:
            // The awaiter's fields are read into locals once, so the null checks and the calls
            // below use the same callback and continuation even if the awaiter's fields change
            // meanwhile.
            long frameTime = this.argument;
            FrameAwaiter awaiter = (FrameAwaiter) input;
            Function1 onFrame = awaiter.onFrame;
            // Code runs only when both a callback and a continuation are present; if either is
            // null, the frame is dropped and Unit is still returned.
            if (onFrame != null) {
               CancellableContinuation continuation = awaiter.continuation;
               if (continuation != null) {
                  Object frameResult;
                  try {
                     // The long is boxed for the generic callback, and whatever the callback
                     // returns becomes the value the continuation resumes with.
                     frameResult = onFrame.invoke(frameTime);
                  } catch (Throwable e) {
                     // A throw from the callback does not reach the caller of invoke; it is
                     // wrapped as a failure result so the waiting continuation receives it
                     // instead.
                     frameResult = ResultUtil.createFailure(e);
                  }

                  continuation.resumeWith(frameResult);
               }
            }

            result = Unit.INSTANCE;
            break;
         // This branch sets the preference and leaves result null instead of Unit.
         default:
            ((MutablePreferences) input).set(PreferenceKeys.longPreference, this.argument);
            break;
      }

      return result;
   }
}
