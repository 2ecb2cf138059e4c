// Stand-in for the private members of Compose runtime 1.3.1, foundation 1.3.1 and ui 1.3.1 that
// app/content/ScopedLambda reads (RecomposeScopeImpl's token and tracked maps, CompositionImpl's
// observation maps, IdentityArrayMap.find, the derived-state nesting level, foundation's private
// ScrollingLogic and ScrollingLayoutModifier): each hands on to the library's own member by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.content

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotThreadLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.IdentityArrayIntMap
import androidx.compose.runtime.collection.IdentityArrayMap
import androidx.compose.runtime.collection.IdentityScopeMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import java.lang.reflect.Field

private fun field(owner: Class<*>, name: String): Field = owner.getDeclaredField(name).apply { isAccessible = true }

private val currentTokenField by lazy { field(RecomposeScopeImpl::class.java, "currentToken") }
private val trackedInstancesField by lazy { field(RecomposeScopeImpl::class.java, "trackedInstances") }
private val trackedDependenciesField by lazy { field(RecomposeScopeImpl::class.java, "trackedDependencies") }
private val observationsField by lazy { field(CompositionImpl::class.java, "observations") }
private val derivedStatesField by lazy { field(CompositionImpl::class.java, "derivedStates") }
private val findMethod by lazy {
    IdentityArrayMap::class.java.getDeclaredMethod("find", Any::class.java).apply { isAccessible = true }
}

internal val RecomposeScopeImpl.currentToken: Int
    get() = currentTokenField.getInt(this)

internal var RecomposeScopeImpl.trackedInstances: IdentityArrayIntMap?
    get() = trackedInstancesField.get(this) as IdentityArrayIntMap?
    set(value) = trackedInstancesField.set(this, value)

internal var RecomposeScopeImpl.trackedDependencies: IdentityArrayMap<DerivedState<*>, Any?>?
    get() = trackedDependenciesField.get(this) as IdentityArrayMap<DerivedState<*>, Any?>?
    set(value) = trackedDependenciesField.set(this, value)

internal val CompositionImpl.observations: IdentityScopeMap<RecomposeScopeImpl>
    get() = observationsField.get(this) as IdentityScopeMap<RecomposeScopeImpl>

internal val CompositionImpl.derivedStates: IdentityScopeMap<DerivedState<*>>
    get() = derivedStatesField.get(this) as IdentityScopeMap<DerivedState<*>>

/** The index of key in the map, negative when absent. */
internal fun IdentityArrayMap<*, *>.find(key: Any?): Int = findMethod.invoke(this, key) as Int

/** The nesting level of derived-state calculations on this thread (runtime's private thread local). */
internal val calculationBlockNestedLevel: SnapshotThreadLocal<Int> by lazy {
    Class.forName("androidx.compose.runtime.SnapshotStateKt__DerivedStateKt")
        .getDeclaredField("calculationBlockNestedLevel").apply { isAccessible = true }.get(null) as SnapshotThreadLocal<Int>
}

/** Foundation's private ScrollingLayoutModifier: the scroll state and direction its placement reads. */
class ScrollingLayoutModifier(val scrollerState: ScrollState, val isReversed: Boolean, val isVertical: Boolean)

/** Foundation's private ScrollingLogic, reached through the library's own instance. */
class ScrollingLogic(val logic: Any) {
    private val type = logic.javaClass

    val nestedScrollDispatcher: State<NestedScrollDispatcher>
        get() = type.getMethod("getNestedScrollDispatcher").invoke(logic) as State<NestedScrollDispatcher>

    val reverseDirection: Boolean
        get() = type.getMethod("getReverseDirection").invoke(logic) as Boolean

    /** The scroll amount as an offset along the logic's orientation. */
    fun Float.toOffset(): Offset =
        Offset(type.getMethod("toOffset-tuRUvjQ", Float::class.javaPrimitiveType).invoke(logic, this) as Long)

    /** The offset's component along the logic's orientation. */
    fun Offset.toFloat(): Float =
        type.getMethod("toFloat-k-4lQ0M", Long::class.javaPrimitiveType).invoke(logic, packedValue) as Float
}
