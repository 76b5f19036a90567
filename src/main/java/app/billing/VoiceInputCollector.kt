package app.billing

import app.ui.adapters.ActivityType
import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceInputCollector(context: ActivityType, collector: () -> Unit) {
  // The count query runs on the caller's dispatcher; only the event is raised on Main.
  val count = ItemDatabase.getInstance(context).itemDao().getVoiceInputItemsCount()
  withContext(Dispatchers.Main) {
    LimitReachedEvent(
      kind = 3,
      limit = count,
      callback = collector,
      activity = context
    )
  }
}
