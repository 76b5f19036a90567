/*
 * Captures a string and a list. On invoke it passes both, string first, with the input cast to
 * SqlConnection, to one of twelve static ItemDao_Impl methods numbered by the selector. The list
 * reference is stored rather than copied, so changes made to it before invoke are visible to the
 * chosen method. The fields and the selector are final, so an instance always repeats the same
 * call.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import java.util.List;
import sqlite.SqlConnection;

// Runs the call chosen by the selector with a string and a list argument.
public final class StringListDaoCall implements Function1 {
   public final List items;
   public final int selector;
   public final String text;

   public StringListDaoCall(int selector, String text, List items) {
      super();
      this.selector = selector;
      this.text = text;
      this.items = items;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      // Values 0 to 10 match directly. 11 and every unmatched value, negative ones too, run
      // stringListDaoCall11, so an out-of-range selector quietly runs that call instead of
      // failing.
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.stringListDaoCall0(this.text, this.items, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.stringListDaoCall1(this.text, this.items, (SqlConnection) input);
            break;
         case 2:
            result = ItemDao_Impl.stringListDaoCall2(this.text, this.items, (SqlConnection) input);
            break;
         case 3:
            result = ItemDao_Impl.stringListDaoCall3(this.text, this.items, (SqlConnection) input);
            break;
         case 4:
            result = ItemDao_Impl.stringListDaoCall4(this.text, this.items, (SqlConnection) input);
            break;
         case 5:
            result = ItemDao_Impl.stringListDaoCall5(this.text, this.items, (SqlConnection) input);
            break;
         case 6:
            result = ItemDao_Impl.stringListDaoCall6(this.text, this.items, (SqlConnection) input);
            break;
         case 7:
            result = ItemDao_Impl.stringListDaoCall7(this.text, this.items, (SqlConnection) input);
            break;
         case 8:
            result = ItemDao_Impl.stringListDaoCall8(this.text, this.items, (SqlConnection) input);
            break;
         case 9:
            result = ItemDao_Impl.stringListDaoCall9(this.text, this.items, (SqlConnection) input);
            break;
         case 10:
            result = ItemDao_Impl.stringListDaoCall10(this.text, this.items, (SqlConnection) input);
            break;
         default:
            result = ItemDao_Impl.stringListDaoCall11(this.text, this.items, (SqlConnection) input);
      }

      return result;
   }
}
