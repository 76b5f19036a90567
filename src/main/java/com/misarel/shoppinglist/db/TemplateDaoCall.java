/*
 * Pairs an ItemDao_Impl instance with one TemplateEntity so that invoking with a SqlConnection
 * runs one of two static template methods on them.
 */
package com.misarel.shoppinglist.db;

import functions.Function1;
import sqlite.SqlConnection;

// Runs the template call chosen by the selector.
public final class TemplateDaoCall implements Function1 {
   public final TemplateEntity entity;
   public final ItemDao_Impl impl;
   public final int selector;

   public TemplateDaoCall(ItemDao_Impl impl, TemplateEntity entity, int selector) {
      super();
      this.selector = selector;
      this.impl = impl;
      this.entity = entity;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      // Only selector 0 picks templateDaoCall0; every other value runs templateDaoCall1. The
      // entity is passed on as the same reference given to the constructor.
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.templateDaoCall0(this.impl, this.entity, (SqlConnection) input);
            break;
         default:
            result = ItemDao_Impl.templateDaoCall1(this.impl, this.entity, (SqlConnection) input);
      }

      return result;
   }
}
