/*
 * Stores an int and a long, and when invoked with a SqlConnection passes them, int first, to one
 * of eight static ItemDao_Impl methods picked by the selector.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import sqlite.SqlConnection;

// Runs the call chosen by the selector with an int and a long argument.
public final class LongArgDaoCall implements Function1 {
   public final int intArg;
   public final long longArg;
   public final int selector;

   /**
    * Selector values 0 to 6 map to the method of the same number; any other value reaches
    * longArgDaoCall7.
    */
   public LongArgDaoCall(int intArg, int selector, long longArg) {
      super();
      this.selector = selector;
      this.intArg = intArg;
      this.longArg = longArg;
   }

   /**
    * Only the (long, int) parameter order tells this overload apart from the three-argument one.
    * It always fixes the selector at 5, so new LongArgDaoCall(9L, 2) runs longArgDaoCall5(2, 9L,
    * connection).
    */
   public LongArgDaoCall(long longArg, int intArg) {
      super();
      this.selector = 5;
      this.longArg = longArg;
      this.intArg = intArg;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.longArgDaoCall0(this.intArg, this.longArg, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.longArgDaoCall1(this.intArg, this.longArg, (SqlConnection) input);
            break;
         case 2:
            result = ItemDao_Impl.longArgDaoCall2(this.intArg, this.longArg, (SqlConnection) input);
            break;
         case 3:
            result = ItemDao_Impl.longArgDaoCall3(this.intArg, this.longArg, (SqlConnection) input);
            break;
         case 4:
            result = ItemDao_Impl.longArgDaoCall4(this.intArg, this.longArg, (SqlConnection) input);
            break;
         case 5:
            result = ItemDao_Impl.longArgDaoCall5(this.intArg, this.longArg, (SqlConnection) input);
            break;
         case 6:
            result = ItemDao_Impl.longArgDaoCall6(this.intArg, this.longArg, (SqlConnection) input);
            break;
         default:
            result = ItemDao_Impl.longArgDaoCall7(this.intArg, this.longArg, (SqlConnection) input);
      }

      return result;
   }
}
