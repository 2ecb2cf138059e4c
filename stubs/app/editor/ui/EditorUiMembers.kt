// Stand-in for the minified members of real types that app/editor/ui/AnimateValueJob and
// EditorThumbnailAction call, as extensions over the public types: a MutableState's setter (e), the
// element of Kotlin's BooleanRef/FloatRef/ObjectRef stand-ins (a), a snapshot state's mutation policy
// (a), ScrollScope.scrollBy (a), SaveableStateRegistry.canBeSaved (b) and registerProvider (f),
// Coil's ImageLoader.enqueue (b); and ObjectRef under its minified name (c0_2).
package app.editor.ui

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotMutableState
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.x_2
import kotlin.jvm.internal.z_2

typealias c0_2 = Ref.ObjectRef<Any?>

internal fun <T> MutableState<T>.e(value: T) {
    this.value = value
}

internal var x_2.a: Boolean
    get() = element
    set(value) {
        element = value
    }

internal var z_2.a: Float
    get() = element
    set(value) {
        element = value
    }

internal var Ref.ObjectRef<Any?>.a: Any?
    get() = element
    set(value) {
        element = value
    }

/** The policy the state was made with (a state made by mutableStateOf is a SnapshotMutableState). */
@Suppress("UNCHECKED_CAST")
internal val MutableState<Any?>.a: SnapshotMutationPolicy<Any?>
    get() = (this as SnapshotMutableState<Any?>).policy

internal fun ScrollScope.a(pixels: Float): Float = scrollBy(pixels)

internal fun SaveableStateRegistry.b(value: Any): Boolean = canBeSaved(value)

internal fun SaveableStateRegistry.f(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry =
    registerProvider(key, valueProvider)

internal fun ImageLoader.b(request: ImageRequest): Disposable = enqueue(request)
