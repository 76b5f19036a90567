package app.background

import android.content.Context
import app.language.CurrencyManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Coroutine bodies launched from Java, picked by kind:
 * 4 awaits the Deferred in target and returns its value;
 * 7 loads the currency list for the Context in target, then runs the callbacks that
 * CurrencyManager.whenLoaded queued while loading was pending.
 */
class SuspendDispatchLambda(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = {
            when (kind) {
                4 -> (target as Deferred<*>).await()
                else -> {
                    CurrencyManager.ensureLoaded(target as Context)
                    val callbacks = synchronized(CurrencyManager.lock) {
                        if (!CurrencyManager.loaded) return@synchronized emptyList<Any?>()
                        val queued = ArrayList<Any?>(CurrencyManager.pendingCallbacks)
                        CurrencyManager.pendingCallbacks.clear()
                        queued
                    }
                    for (callback in callbacks) {
                        @Suppress("UNCHECKED_CAST")
                        (callback as () -> Unit).invoke()
                    }
                    Unit
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
