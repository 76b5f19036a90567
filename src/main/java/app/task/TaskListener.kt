package app.task

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener of a Play services Task that hands the task's result to [target], a
 * `(Any?) -> Any?` callback. [kind] tags the call site (22: the shared list's Firestore delete).
 */
class TaskListener(private val kind: Int, private val target: Any) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(result)
    }
}
