/*
 * Forwards newHeight for resId to PreInflatedViewCache.setHeight as a suspend call.
 */
package app.ui

import ai.PreInflatedViewCache

suspend fun setExpandedState(
    preInflatedViewCache: PreInflatedViewCache,
    resId: Int,
    newHeight: Int
) {
    PreInflatedViewCache.setHeight(preInflatedViewCache, resId, newHeight)
}
