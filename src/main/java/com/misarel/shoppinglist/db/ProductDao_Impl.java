/*
 * Stores, lists and deletes product rows of the products table through a RoomDatabase. Each public
 * method hands an action object and two flags to DbUtil.performSuspending. Each static lambda body
 * takes a SqlConnection, prepares a statement, binds the language or entities and steps it.
 * Inserts go through one EntityInsertAdapter built in the constructor and shared by every
 * insertAll call.
 */
package com.misarel.shoppinglist.db;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import collections.EmptyList;
import continuations.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.List;
import jvm.DefaultConstructorMarker;
import jvm.Intrinsics;
import kotlin.util.Unit;
import app.ui.layout.ActionHandler;
import reflect.KClass;
import sqlite.SqlConnection;
import sqlite.SqlStatement;
import util.DbUtil;
import util.StatementUtil;

public final class ProductDao_Impl implements ProductDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter<ProductEntity> __insertAdapterOfProductEntity;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;

   public ProductDao_Impl(RoomDatabase __db) {
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.__db = __db;
      // The adapter is built once per DAO, so repeated inserts reuse the same binding logic and
      // SQL text.
      this.__insertAdapterOfProductEntity = new EntityInsertAdapter<ProductEntity>() {
         @Override
         public void bind(SqlStatement statement, ProductEntity entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            // The three columns are bound by 1-based position to match the three placeholders in
            // createQuery, so adding a column means changing both places together.
            statement.bindLongValue(entity.getId(), 1);
            statement.bindText(2, entity.getText());
            statement.bindText(3, entity.getLanguage());
         }

         @Override
         public String createQuery() {
            // nullif turns a bound id of 0 into NULL, so a new entity with id 0 is not stored with
            // that id. A row whose non-zero id already exists is replaced rather than rejected.
            return "INSERT OR REPLACE INTO `products` (`id`,`text`,`language`) VALUES (nullif(?, 0),?,?)";
         }
      };
   }

   public static Unit insertAllAction(ProductDao_Impl this$0, List args, SqlConnection _connection) {
      return insertAll$lambda$0(this$0, args, _connection);
   }

   /**
    * Rows for the one given language come back sorted by text in ascending order.
    */
   public static List getProductsAction(String language, SqlConnection _connection) {
      return getProducts$lambda$0("SELECT * FROM products WHERE language = ? ORDER BY text ASC", language, _connection);
   }

   public static Unit clearLanguageAction(String language, SqlConnection _connection) {
      return clearLanguage$lambda$0("DELETE FROM products WHERE language = ?", language, _connection);
   }

   private static final Unit clearLanguage$lambda$0(String sql, String language, SqlConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         // Each call prepares its own statement, and the finally block closes it whether binding
         // or stepping succeeds or throws.
         SqlStatement statement = _connection.prepare(sql);
         try {
            statement.bindText(1, language);
            // A single step runs the DELETE and its return value is ignored; a language with no
            // rows deletes nothing and raises no error.
            statement.step();
         } finally {
            statement.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable undeclared$) {
         // Any throwable, checked ones included, is rethrown unchanged rather than wrapped.
         throw rethrow$(undeclared$);
      }
   }

   private static final List getProducts$lambda$0(String sql, String language, SqlConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SqlStatement statement = _connection.prepare(sql);
         ArrayList list;
         try {
            statement.bindText(1, language);
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws here rather than producing wrong data.
            int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
            int textIndex = StatementUtil.getColumnIndexOrThrow(statement, "text");
            int languageIndex = StatementUtil.getColumnIndexOrThrow(statement, "language");
            list = new ArrayList<>();
            // Each true step is one row. When no row matches, the loop never runs and an empty
            // list, not null, is returned.
            while (statement.step()) {
               long id = statement.getLong(idIndex);
               String text = statement.getText(textIndex);
               String entityLanguage = statement.getText(languageIndex);
               list.add(new ProductEntity(id, text, entityLanguage));
            }
         } finally {
            statement.close();
         }
         return list;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   private static final Unit insertAll$lambda$0(ProductDao_Impl this$0, List args, SqlConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // This body has no try/catch, unlike the other two, so exceptions from the adapter propagate
      // directly.
      this$0.__insertAdapterOfProductEntity.insert(_connection, args);
      return Unit.INSTANCE;
   }

   @Override
   public Object insertAll(final List<ProductEntity> args, Continuation<? super Unit> $completion) {
      Object result = DbUtil.performSuspending(this.__db, false, true, new ActionHandler(this, 1, args), $completion);
      // COROUTINE_SUSPENDED is passed back so the caller suspends; a completed result is discarded
      // and Unit is returned instead.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object getProducts(final String language, Continuation<? super List<ProductEntity>> $completion) {
      // The result is returned as it is: either the product list or the suspension marker.
      return DbUtil.performSuspending(this.__db, true, false, new StringDaoCall(language, 4), $completion);
   }

   @Override
   public Object clearLanguage(final String language, Continuation<? super Unit> $completion) {
      Object result = DbUtil.performSuspending(this.__db, false, true, new StringDaoCall(language, 3), $completion);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final List<KClass<?>> getRequiredConverters() {
         // No type converters are needed, so this list is always empty.
         return EmptyList.INSTANCE;
      }
   }
}
