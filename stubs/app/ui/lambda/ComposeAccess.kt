// Stand-in for the Compose members that app/ui/lambda/MultiLambda calls in a form that Compose 1.3.1
// (on the class path) lacks: AbstractComposeView.Content with its compiled composer arguments, which
// hands on to the library's own method by reflection; and SnapshotStateObserver's pending-changes
// queue of later runtimes (pendingChanges, drainChanges, sendNotifications). Runtime 1.3.1 hands
// each applied set straight to its scope maps, so the queue is kept here, one per observer: draining
// records each queued set in the observer's scope maps (ObservedScopeMap.recordInvalidation) and
// sending runs their notifyInvalidatedScopes through the observer's onChangedExecutor, both 1.3.1
// members reached by reflection.
@file:Suppress("UNCHECKED_CAST")

package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.platform.AbstractComposeView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

private val contentMethod: Method by lazy {
    AbstractComposeView::class.java.getMethod("Content", Composer::class.java, Int::class.javaPrimitiveType)
}

/** Calls the view's composable Content in its compiled form, with the caller's composer and flags. */
fun AbstractComposeView.Content(composer: Composer, changed: Int) {
    try {
        contentMethod.invoke(this, composer, changed)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

private val observedScopeMapsField by lazy {
    SnapshotStateObserver::class.java.getDeclaredField("observedScopeMaps").apply { isAccessible = true }
}
private val onChangedExecutorField by lazy {
    SnapshotStateObserver::class.java.getDeclaredField("onChangedExecutor").apply { isAccessible = true }
}
private val scopeMapClass by lazy {
    Class.forName("androidx.compose.runtime.snapshots.SnapshotStateObserver\$ObservedScopeMap")
}
private val recordInvalidationMethod by lazy {
    scopeMapClass.getDeclaredMethod("recordInvalidation", Set::class.java).apply { isAccessible = true }
}
private val notifyInvalidatedScopesMethod by lazy {
    scopeMapClass.getDeclaredMethod("notifyInvalidatedScopes").apply { isAccessible = true }
}

private val pendingByObserver = WeakHashMap<SnapshotStateObserver, AtomicReference<Any?>>()

/** The applied sets not drained yet: null, one Set, or a List of Sets in the order applied. */
val SnapshotStateObserver.pendingChanges: AtomicReference<Any?>
    get() = synchronized(pendingByObserver) { pendingByObserver.getOrPut(this) { AtomicReference(null) } }

private val SnapshotStateObserver.scopeMaps: MutableVector<Any>
    get() = observedScopeMapsField.get(this) as MutableVector<Any>

/** Takes the oldest queued set off pendingChanges, or null when none is queued. */
private fun SnapshotStateObserver.removeChanges(): Set<Any>? {
    while (true) {
        val old = pendingChanges.get()
        val result: Set<Any>?
        val new: Any?
        when (old) {
            null -> return null
            is Set<*> -> {
                result = old as Set<Any>
                new = null
            }
            is List<*> -> {
                result = old[0] as Set<Any>
                new = when {
                    old.size == 2 -> old[1]
                    old.size > 2 -> old.subList(1, old.size)
                    else -> null
                }
            }
            else -> error("Unexpected notification")
        }
        if (pendingChanges.compareAndSet(old, new)) {
            return result
        }
    }
}

/** Records every queued set in the scope maps; true when some observed scope was invalidated. */
fun SnapshotStateObserver.drainChanges(): Boolean {
    val maps = scopeMaps
    var hasValues = false
    synchronized(maps) {
        var changes = removeChanges()
        while (changes != null) {
            maps.forEach { hasValues = (recordInvalidationMethod.invoke(it, changes) as Boolean) || hasValues }
            changes = removeChanges()
        }
    }
    return hasValues
}

/** Has the observer's executor notify the scopes invalidated so far. */
fun SnapshotStateObserver.sendNotifications() {
    val executor = onChangedExecutorField.get(this) as (() -> Unit) -> Unit
    // Runs one pass; later runtimes repeat it while drainChanges finds more changes queued
    // meanwhile.
    executor {
        val maps = scopeMaps
        synchronized(maps) {
            maps.forEach { notifyInvalidatedScopesMethod.invoke(it) }
        }
    }
}
