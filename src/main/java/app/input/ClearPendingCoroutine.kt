package app.input

import kotlinx.coroutines.delay

private suspend fun clearPendingCoroutine(editState: InputModeController) {
    // Keeps the pending flag set for 100 ms.
    delay(100)
    editState.isPendingUpdate = false
}
