// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): a plain local
// replacement that records logged events in memory and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    private val events = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events += name to params?.let { Bundle(it) } }
    }

    /** Stand-in only: the events logged so far, oldest first (name to a copy of its parameters). */
    val loggedEvents: List<Pair<String, Bundle?>>
        get() = synchronized(events) { events.toList() }

    /** Stand-in only: forgets the logged events. */
    fun clearLoggedEvents() {
        synchronized(events) { events.clear() }
    }

    companion object {
        internal val shared = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
