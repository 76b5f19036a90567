/*
 * Stores a string, a long and a list. When invoked with a SqlConnection, it passes all three in
 * that order to one of four static ItemDao_Impl methods selected by the last constructor argument.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import java.util.List;
import sqlite.SqlConnection;

// Runs the call chosen by the selector with a string, a long and a list argument.
public final class StringLongListDaoCall implements Function1 {
   public final List items;
   public final long longArg;
   public final int selector;
   public final String text;

   public StringLongListDaoCall(String text, long longArg, List items, int selector) {
      super();
      this.selector = selector;
      this.text = text;
      this.longArg = longArg;
      this.items = items;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      // Selectors 0 to 2 match directly; any other value runs stringLongListDaoCall3. The list is
      // the caller's own reference, not a copy.
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.stringLongListDaoCall0(this.text, this.longArg, this.items, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.stringLongListDaoCall1(this.text, this.longArg, this.items, (SqlConnection) input);
            break;
         case 2:
            result = ItemDao_Impl.stringLongListDaoCall2(this.text, this.longArg, this.items, (SqlConnection) input);
            break;
         default:
            result = ItemDao_Impl.stringLongListDaoCall3(this.text, this.longArg, this.items, (SqlConnection) input);
      }

      return result;
   }
}
