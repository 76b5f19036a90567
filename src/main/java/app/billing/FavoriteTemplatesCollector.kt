/*
 * Reads the favorite template count on the calling dispatcher, then on the main thread hands it,
 * the callback and the activity to LimitReachedEvent with selector 2.
 */
package app.billing

import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FavoriteTemplatesCollector(context: AppCompatActivity, collector: Function0<*>) {
  val count = ItemDatabase.getInstance(context).itemDao().getFavoriteTemplatesCount()
  withContext(Dispatchers.Main) {
    LimitReachedEvent(count, collector, context, null, 2).invokeSuspend(Unit)
  }
}
