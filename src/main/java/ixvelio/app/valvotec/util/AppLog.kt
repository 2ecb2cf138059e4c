/*
 * Holds the session's log lines. Each single call on the list is synchronized, but iterating needs
 * a lock on the list itself.
 */
package ixvelio.app.valvotec.util

/** The developer log: the lines app.log.Logging wrote this session, oldest first (the developer screen copies them). */
object AppLog {
    val logs: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
}
