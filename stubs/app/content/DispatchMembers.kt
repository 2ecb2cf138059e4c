// Stand-in for the minified members of real library types that app/content/DispatchLambda calls, as
// extensions over the public types: a MutableState's setter (e), ControlledComposition.recordWriteOf
// (v), RecomposeScopeImpl's composition (b, the runtime keeps it internal) and
// CompositionImpl.invalidate (p), okio's BufferedSource.rangeEquals (F); and the read of a Boolean
// state's value (readBooleanState).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content

import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import okio.BufferedSource
import okio.ByteString

internal fun MutableState<Any?>.e(value: Any?) {
    this.value = value
}

internal fun ControlledComposition.v(value: Any?) {
    recordWriteOf(value!!)
}

/** The composition of the recompose scope, null once it is disposed. */
internal val ScopeUpdateScope.b: CompositionImpl?
    get() = (this as RecomposeScopeImpl).composition

/** Invalidates the scope in the composition for the instance (null: the whole scope). */
internal fun CompositionImpl.p(scope: ScopeUpdateScope, instance: Any?) {
    invalidate(scope as RecomposeScopeImpl, instance)
}

internal fun BufferedSource.F(offset: Long, bytes: ByteString): Boolean = rangeEquals(offset, bytes)

internal fun readBooleanState(state: State<*>): Boolean = state.value as Boolean
