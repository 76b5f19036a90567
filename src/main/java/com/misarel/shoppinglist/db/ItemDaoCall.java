/*
 * Holds a long argument and an ItemDao, and on invoke either runs one ItemDao_Impl query on a
 * SqlConnection or starts a list sync for that argument. The selector decides what the input must
 * be: a SqlConnection for 0 and a SyncHost for any other value.
 */
package com.misarel.shoppinglist.db;

import coroutines.DispatcherHolder;
import coroutines.ScopeBuilders;
import functions.Function1;
import host.SyncHost;
import kotlin.util.Unit;
import scheduling.BackgroundDispatcher;
import scheduling.SchedulerDispatcher;
import scope.ContextScope;
import sqlite.SqlConnection;
import app.sync.ListSyncCoroutine;

// Runs an item call, or launches a list sync on a background scope.
public final class ItemDaoCall implements Function1 {
   public final ItemDao dao;
   public final long argument;
   public final int selector;

   public ItemDaoCall(long argument, ItemDao dao, int selector) {
      super();
      this.selector = selector;
      this.argument = argument;
      this.dao = dao;
   }

   @Override
   public final Object invoke(Object input) {
      Object result = null;
      switch (this.selector) {
         case 0:
            // The dao field is cast to ItemDao_Impl here, so selector 0 works only with that
            // implementation.
            result = ItemDao_Impl.itemDaoCall0(this.argument, (ItemDao_Impl) this.dao, (SqlConnection) input);
            break;
         default:
            SyncHost host = (SyncHost) input;
            SchedulerDispatcher dispatcher = DispatcherHolder.dispatcher;
            // A fresh scope is built on each invoke, and the coroutine is only launched, so Unit
            // comes back before the sync has run or finished.
            ContextScope scope = ScopeBuilders.createScope(BackgroundDispatcher.INSTANCE);
            ScopeBuilders.launch(scope, null, new ListSyncCoroutine(host, this.argument, this.dao, null, 0), 3);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
