package app.input

import kotlinx.coroutines.delay

private suspend fun clearPendingCoroutine(editState: InputModeController) {
    // Keeps the pending flag set for 100 ms.
    delay(100)
    editState.isPendingUpdate = false
}

/**
 * Launchable form of clearPendingCoroutine (kind 0), as the input-mode button's listener starts it.
 */
class ClearPendingCoroutine(
    val editState: InputModeController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = clearPendingCoroutine(editState)
}
