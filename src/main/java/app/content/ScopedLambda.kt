/*
 * Wraps four single-argument callbacks selected by kind. The target, offset and arg fields mean
 * different things for each kind. Kind 0 places a scrolled child, and kind 1 splits a scroll delta
 * between a nested-scroll parent and a scroll scope. Kind 2 records which state objects a
 * derived-state calculation reads, and the remaining kinds prune a recompose scope's tracked
 * reads. The secondary constructor builds the kind 2 form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.content

import androidx.compose.foundation.gestures.ScrollScope
import app.content.ScrollingLogic
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState as DerivedSnapshotState
import androidx.compose.runtime.RecomposeScopeImpl
import app.content.calculationBlockNestedLevel
import androidx.compose.runtime.collection.IdentityArrayIntMap
import androidx.compose.runtime.collection.IdentityArrayMap
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Placeable

/**
 * Consolidated Kotlin lambda class.
 * Represents a lambda closure capturing context.
 */
class ScopedLambda(
    val target: Any?,
    val offset: Int,
    val arg: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Stores the derived state as target, the starting nested level as offset and the dependency
     * map as arg, which is the layout that kind 2 reads.
     */
    constructor(
        derivedState: DerivedSnapshotState<*>,
        dependencies: IdentityArrayMap<StateObject, Int>,
        nestedLevel: Int
    ) : this(derivedState, nestedLevel, dependencies, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                val scrollState = target as ScrollingLayoutModifier
                // The scroll value is clamped to 0..offset. With offset 200 and value 50, the
                // child moves by -50, or by -150 when reversed. A value of 250 clamps to 200,
                // giving -200, or 0 when reversed.
                val scrollValue = scrollState.scrollerState.value.coerceIn(0, offset)
                val delta = if (scrollState.isReversed) scrollValue - offset else -scrollValue
                val vertical = scrollState.isVertical
                val x = if (vertical) 0 else delta
                val y = if (vertical) delta else 0
                with(scope) { (arg as Placeable).placeRelativeWithLayer(x, y) }
            }
            1 -> {
                val delta = p1 as Offset
                val holder = target as ScrollingLogic
                val dispatcher = holder.nestedScrollDispatcher.value
                val source = NestedScrollSource(offset)
                // The parent gets the first chance to consume the delta. With no parent, nothing
                // is consumed before scrolling.
                val consumed = dispatcher.parent?.onPreScroll(delta, source) ?: Offset.Zero
                val remaining = delta - consumed
                val flingHolder = arg as ScrollScope
                val reversed = holder.reverseDirection
                // The remainder is converted through the holder's helpers and is negated first
                // when the direction is reversed. The amount consumed is then negated back, so it
                // is expressed in the caller's direction.
                var result = with(holder) {
                    flingHolder.scrollBy((if (reversed) remaining * -1.0f else remaining).toFloat()).toOffset()
                }
                if (reversed) {
                    result = result * -1.0f
                }
                // Worked case: delta (0,100), the parent pre-consumes (0,30) and the scroll
                // consumes (0,50), so (0,20) goes to onPostScroll. If the parent takes all of it,
                // the method returns (0,100).
                val next = remaining - result
                val consumed2Offset = dispatcher.parent?.onPostScroll(result, next, source) ?: Offset.Zero
                return consumed + result + consumed2Offset
            }
            2 -> {
                val record = p1
                // Compares by identity. A calculation that reads its own derived state fails at
                // once.
                if (record === target) {
                    throw IllegalStateException("A derived state calculation cannot read itself".toString())
                }
                if (record is StateObject) {
                    // Throws NullPointerException if calculationBlockNestedLevel holds no value.
                    val readNestedLevel = calculationBlockNestedLevel.get()!!
                    @Suppress("UNCHECKED_CAST")
                    val countsMap = arg as IdentityArrayMap<StateObject, Int>
                    val existing = countsMap.get(record)
                    // Keeps the smallest read depth relative to the starting level. With a
                    // starting level of 1, a read at level 3 gives 2, but an existing entry of 1
                    // stays because it is smaller.
                    val min = minOf(readNestedLevel - offset, existing ?: Int.MAX_VALUE)
                    countsMap.set(record, min)
                }
            }
            else -> {
                val composition = p1 as Composition
                val scope = target as RecomposeScopeImpl
                // Cleanup runs only if the scope's token still equals the captured one and its
                // tracked instances are still the captured map. Otherwise nothing is changed.
                if (scope.currentToken == offset) {
                    val arraySet = arg as IdentityArrayIntMap
                    if (arraySet == scope.trackedInstances) {
                        if (composition is CompositionImpl) {
                            var writeIndex = 0
                            val size = arraySet.size
                            // In-place removal
                            for (i in 0 until size) {
                                val item = arraySet.keys[i] as Any
                                val code = arraySet.values[i]
                                val shouldRemove = code != offset
                                if (shouldRemove) {
                                    val observers = composition.observations
                                    // Removing this scope's observation can leave a derived state
                                    // unobserved. Only in that case is it dropped from the
                                    // composition's derived states.
                                    observers.remove(item, scope)
                                    val disposable = item as? DerivedSnapshotState<*>
                                    if (disposable != null) {
                                        if (!observers.contains(disposable)) {
                                            composition.derivedStates.removeScope(disposable)
                                        }
                                        val map = scope.trackedDependencies
                                        if (map != null) {
                                            // The derived state is also removed from the scope's
                                            // dependencies by shifting later keys and values left
                                            // by one and nulling the freed last slot. The map is
                                            // released once it is empty.
                                            val index = map.find(disposable)
                                            if (index >= 0) {
                                                val values = map.values
                                                val mapSize = map.size
                                                val keys = map.keys
                                                keys.copyInto(keys, index, index + 1, mapSize)
                                                values.copyInto(values, index, index + 1, mapSize)
                                                val lastElementIndex = mapSize - 1
                                                keys[lastElementIndex] = null
                                                values[lastElementIndex] = null
                                                map.size = lastElementIndex
                                            }
                                            if (map.size == 0) {
                                                scope.trackedDependencies = null
                                            }
                                        }
                                    }
                                }
                                if (!shouldRemove) {
                                    // Keep
                                    if (writeIndex != i) {
                                        arraySet.keys[writeIndex] = item
                                        arraySet.values[writeIndex] = code
                                    }
                                    writeIndex++
                                }
                            }
                            // Compact
                            val totalSize = arraySet.size
                            // Keys past the kept entries are nulled so that removed objects are no
                            // longer referenced. The int values in those slots are left as they
                            // are.
                            for (i in writeIndex until totalSize) {
                                arraySet.keys[i] = null
                            }
                            arraySet.size = writeIndex
                            if (writeIndex == 0) { // isEmpty()
                                scope.trackedInstances = null
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
