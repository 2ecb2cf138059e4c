package app.epoxy.dispatch

/**
 * Stand-in for Epoxy paging3's PagingDataModelCache under the name that the copied
 * app/epoxy/dispatch files use: the cache of built models (one slot a list item, null until
 * built) that the list updates (CacheUpdateAction) change, and submitting new paged data, which
 * clears the cache. Only the members those files call.
 */
open class PagingModelCache {
    @JvmField val models = ArrayList<Any?>()
    var data: Any? = null
        private set

    open suspend fun submit(data: Any?): Any? {
        // Epoxy's cache hands the data to a paging differ, whose list updates change the slots,
        // instead of clearing them all.
        synchronized(this) {
            this.data = data
            models.clear()
        }
        return Unit
    }
}
