/*
 * Holds a string and a long and forwards them, together with a SqlConnection, to one of two static
 * ItemDao_Impl methods.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import sqlite.SqlConnection;

// Runs the call chosen by the constructor with a string and a long argument.
public final class StringLongDaoCall implements Function1 {
   public final long longArg;
   public final int selector;
   public final String text;

   /**
    * Only the parameter order separates the two constructors: (long, String) picks call 0 and
    * (String, long) picks call 1, so swapping the arguments at a call site changes the query that
    * runs.
    */
   public StringLongDaoCall(long longArg, String text) {
      super();
      this.selector = 0;
      this.longArg = longArg;
      this.text = text;
   }

   public StringLongDaoCall(String text, long longArg) {
      super();
      this.selector = 1;
      this.text = text;
      this.longArg = longArg;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.stringLongDaoCall0(this.text, this.longArg, (SqlConnection) input);
            break;
         default:
            result = ItemDao_Impl.stringLongDaoCall1(this.text, this.longArg, (SqlConnection) input);
      }

      return result;
   }
}
