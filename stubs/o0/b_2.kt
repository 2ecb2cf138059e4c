// Stand-in for rememberSaveable's DisposableEffect result (a minified class): disposing it
// unregisters the value's registry entry.
package o0

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistry

class b_2(private val entry: SaveableStateRegistry.Entry) : DisposableEffectResult {
    override fun dispose() {
        entry.unregister()
    }
}
