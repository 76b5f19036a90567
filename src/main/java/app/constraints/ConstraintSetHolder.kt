package app.constraints

import android.app.Activity
import android.view.View

/**
 * A set of view ids whose visibilities can be saved from an activity and put back later.
 * [prepare] takes the snapshot; [restore] and [applyToActivity] put it back (ids without a
 * snapshot are left alone).
 */
class ConstraintSetHolder(capacity: Int) {
  private val ids = ArrayList<Int>(capacity)
  private val saved = HashMap<Int, Int>()

  fun clear() {
    ids.clear()
    saved.clear()
  }

  fun addId(id: Int) {
    ids.add(id)
  }

  fun prepare(activity: Activity) {
    saved.clear()
    for (id in ids) {
      activity.findViewById<View>(id)?.let { saved[id] = it.visibility }
    }
  }

  fun restore(activity: Activity) {
    for ((id, visibility) in saved) {
      activity.findViewById<View>(id)?.visibility = visibility
    }
  }

  fun applyToActivity(activity: Activity) {
    restore(activity)
  }
}
