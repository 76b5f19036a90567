/*
 * Keeps two longs in order and, when invoked with a SqlConnection, passes first then second to one
 * of six static ItemDao_Impl methods chosen by the selector.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import sqlite.SqlConnection;

// Runs the call chosen by the selector with two long arguments.
public final class LongPairDaoCall implements Function1 {
   public final long first;
   public final long second;
   public final int selector;

   /**
    * Here the selector comes first, followed by the two longs; swapping first and second changes
    * which value each query receives.
    */
   public LongPairDaoCall(int selector, long first, long second) {
      super();
      this.selector = selector;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      // Values 0 to 4 match directly; any other value runs longPairDaoCall5.
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.longPairDaoCall0(this.first, this.second, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.longPairDaoCall1(this.first, this.second, (SqlConnection) input);
            break;
         case 2:
            result = ItemDao_Impl.longPairDaoCall2(this.first, this.second, (SqlConnection) input);
            break;
         case 3:
            result = ItemDao_Impl.longPairDaoCall3(this.first, this.second, (SqlConnection) input);
            break;
         case 4:
            result = ItemDao_Impl.longPairDaoCall4(this.first, this.second, (SqlConnection) input);
            break;
         default:
            result = ItemDao_Impl.longPairDaoCall5(this.first, this.second, (SqlConnection) input);
      }

      return result;
   }
}
