// Stand-in for Unity Ads' metadata (mediation partner of Google Mobile Ads), which isn't served
// here: committed entries are kept in memory for the process; no ad fills.
package com.unity3d.ads.metadata

import android.content.Context

class MetaData(val context: Context) {
    private val entries = HashMap<String, Any?>()

    operator fun set(key: String, value: Any?) { entries[key] = value }

    /**
     * Committed entries stay in this process's memory, whereas Unity Ads writes committed metadata
     * to its own storage.
     */
    fun commit() { synchronized(committed) { committed.putAll(entries) } }

    companion object {
        /** Every entry committed so far. */
        @JvmStatic
        val committed = HashMap<String, Any?>()
    }
}
