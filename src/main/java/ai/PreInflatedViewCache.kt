package ai

/**
 * Row heights kept by layout resource id for the item list, so a list that is shown again can
 * size its rows before they are measured. [cache] maps a layout id to its last stored height.
 */
class PreInflatedViewCache {
    @JvmField
    val cache = HashMap<Int, Int>()

    companion object {
        /** Stores [height] for [resId], replacing any height kept before. */
        @JvmStatic
        fun setHeight(cache: PreInflatedViewCache, resId: Int, height: Int) {
            cache.cache[resId] = height
        }
    }
}
