package app.totals

import kotlin.jvm.internal.Ref

// Stores the new total through the scope and, when asked, publishes it to the holder's state
internal class TotalUpdateCoroutine(
    private val totalRef: Ref.IntRef,
    private val owner: TotalsHolder,
    private val key: Any?,
    private val notify: Boolean
) {
    suspend fun update(scope: TotalsScope) {
        // The incremented count is kept in totalRef so the caller can read it after suspension.
        totalRef.element = owner.counter().increment()
        scope.write(key)
        // A null key is published with hash 0.
        if (notify) owner.state.update(TemplateFilter(key, key?.hashCode() ?: 0, totalRef.element))
    }
}
