/*
 * Captures an ItemDao_Impl instance and a list so that invoking with a SqlConnection hands all
 * three to one of seven static ItemDao_Impl methods. The instance is passed explicitly because the
 * targets are static. The list reference is stored, not copied, so changes the caller makes to it
 * before invoke are seen by the chosen method.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import java.util.List;
import sqlite.SqlConnection;

// Runs the call chosen by the selector with a list argument.
public final class ListDaoCall implements Function1 {
   public final List items;
   public final ItemDao_Impl impl;
   public final int selector;

   public ListDaoCall(ItemDao_Impl impl, List list, int selector) {
      super();
      this.selector = selector;
      this.impl = impl;
      this.items = list;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      // Selectors 0 to 5 match the method of the same number; any other value, negative ones too,
      // runs listDaoCall6 rather than failing.
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.listDaoCall0(this.impl, this.items, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.listDaoCall1(this.impl, this.items, (SqlConnection) input);
            break;
         case 2:
            result = ItemDao_Impl.listDaoCall2(this.impl, this.items, (SqlConnection) input);
            break;
         case 3:
            result = ItemDao_Impl.listDaoCall3(this.impl, this.items, (SqlConnection) input);
            break;
         case 4:
            result = ItemDao_Impl.listDaoCall4(this.impl, this.items, (SqlConnection) input);
            break;
         case 5:
            result = ItemDao_Impl.listDaoCall5(this.impl, this.items, (SqlConnection) input);
            break;
         default:
            result = ItemDao_Impl.listDaoCall6(this.impl, this.items, (SqlConnection) input);
      }

      return result;
   }
}
