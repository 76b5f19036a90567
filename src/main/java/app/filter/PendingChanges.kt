package app.filter

import android.os.Handler
import android.os.Looper
import java.util.ArrayList

/**
 * Check changes waiting for the delayed flush (one per item), the main-thread handler that runs
 * the flush, and the flush currently scheduled.
 */
object PendingChanges {
    @JvmField
    val changes = ArrayList<ItemChange>()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var flushTask: Runnable? = null
}
