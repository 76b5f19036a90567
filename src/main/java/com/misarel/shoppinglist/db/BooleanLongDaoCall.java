/*
 * Packs a boolean and a long into a one-argument function object. When it is invoked with a
 * SqlConnection, it forwards both values and the connection to one of three static ItemDao_Impl
 * methods fixed by the selector.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import sqlite.SqlConnection;

// Runs the call chosen by the selector with a flag and a long argument.
public final class BooleanLongDaoCall implements Function1 {
   public final boolean flag;
   public final long longArg;
   public final int selector;

   public BooleanLongDaoCall(int selector, long longArg, boolean flag) {
      super();
      this.selector = selector;
      this.flag = flag;
      this.longArg = longArg;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      // Only 0 and 1 are matched; every other selector value, negative ones included, runs
      // booleanLongDaoCall2.
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.booleanLongDaoCall0(this.flag, this.longArg, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.booleanLongDaoCall1(this.flag, this.longArg, (SqlConnection) input);
            break;
         default:
            result = ItemDao_Impl.booleanLongDaoCall2(this.flag, this.longArg, (SqlConnection) input);
      }

      return result;
   }
}
