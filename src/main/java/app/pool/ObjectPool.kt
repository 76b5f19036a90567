package app.pool

/**
 * Fixed-capacity LIFO stack of instances; the secondary constructor gives a capacity of 256.
 */
class ObjectPool(maxPoolSize: Int) {
    constructor() : this(256)
    
    val items: Array<Any?>
    var poolSize = 0
    
    init {
        if (maxPoolSize <= 0)
            throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Returns an available instance from the pool or null if the pool is empty
     */
    fun acquire(): Any? {
        if (poolSize > 0) {
            // Pops from the top and nulls the slot, so the pool keeps no reference to an instance
            // it has handed out.
            val lastIndex = --poolSize
            val item = items[lastIndex]
            items[lastIndex] = null
            return item
        }
        return null
    }

    /**
     * Makes the instance available in the pool
     * @param instance The instance to release
     */
    fun release(instance: Any) {
        // When the pool is full, the instance is silently dropped.
        if (poolSize < items.size) {
            items[poolSize++] = instance
        }
    }

    /**
     * Same as [release] but checks if the instance is already present in the pool.
     * @param instance The instance to release
     * @return true if the instance was added to the pool
     */
    fun releaseUnique(instance: Any): Boolean {
        // Identity (===) scan over the occupied slots. A duplicate throws rather than returning
        // false; false means only that the pool was full.
        for (i in 0 until poolSize) {
            if (items[i] === instance)
                throw IllegalStateException("Already in the pool!")
        }
        if (poolSize < items.size) {
            items[poolSize++] = instance
            return true
        }
        return false
    }

}
