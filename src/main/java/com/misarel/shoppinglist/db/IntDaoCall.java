/*
 * Wraps one int so that a later invoke with a SqlConnection can pass it to one of sixteen static
 * ItemDao_Impl methods, numbered 0 to 15 to match the selector. The selector and the int are final
 * and set once in the constructor, so an instance always runs the same call with the same
 * argument. The input is cast to SqlConnection in each matched case, so any other input type fails
 * there with ClassCastException.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import sqlite.SqlConnection;

// Runs the call chosen by the selector with an int argument.
public final class IntDaoCall implements Function1 {
   public final int intArg;
   public final int selector;

   /**
    * The int argument comes first and the selector second, so swapping them runs a different call
    * with a different value: new IntDaoCall(3, 7) runs intDaoCall7 with 3.
    */
   public IntDaoCall(int intArg, int selector) {
      super();
      this.selector = selector;
      this.intArg = intArg;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.intDaoCall0(this.intArg, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.intDaoCall1(this.intArg, (SqlConnection) input);
            break;
         case 2:
            result = ItemDao_Impl.intDaoCall2(this.intArg, (SqlConnection) input);
            break;
         case 3:
            result = ItemDao_Impl.intDaoCall3(this.intArg, (SqlConnection) input);
            break;
         case 4:
            result = ItemDao_Impl.intDaoCall4(this.intArg, (SqlConnection) input);
            break;
         case 5:
            result = ItemDao_Impl.intDaoCall5(this.intArg, (SqlConnection) input);
            break;
         case 6:
            result = ItemDao_Impl.intDaoCall6(this.intArg, (SqlConnection) input);
            break;
         case 7:
            result = ItemDao_Impl.intDaoCall7(this.intArg, (SqlConnection) input);
            break;
         case 8:
            result = ItemDao_Impl.intDaoCall8(this.intArg, (SqlConnection) input);
            break;
         case 9:
            result = ItemDao_Impl.intDaoCall9(this.intArg, (SqlConnection) input);
            break;
         case 10:
            result = ItemDao_Impl.intDaoCall10(this.intArg, (SqlConnection) input);
            break;
         case 11:
            result = ItemDao_Impl.intDaoCall11(this.intArg, (SqlConnection) input);
            break;
         case 12:
            result = ItemDao_Impl.intDaoCall12(this.intArg, (SqlConnection) input);
            break;
         case 13:
            result = ItemDao_Impl.intDaoCall13(this.intArg, (SqlConnection) input);
            break;
         case 14:
            result = ItemDao_Impl.intDaoCall14(this.intArg, (SqlConnection) input);
            break;
         case 15:
            result = ItemDao_Impl.intDaoCall15(this.intArg, (SqlConnection) input);
            break;
         // Selectors above 15 or below 0 land here; this branch never returns a value and always
         // ends in an exception, so callers must keep the selector within 0 to 15.
         default:
            ((Integer) input).intValue();
            throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.intArg + ".");
      }

      return result;
   }
}
