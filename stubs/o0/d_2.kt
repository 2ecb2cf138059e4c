// Stand-in for rememberSaveable's value provider (a minified lambda class): the current value saved
// with the current saver, in a scope that accepts what the registry can save.
package o0

import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class d_2(
    private val saverHolder: State<*>,
    private val valueHolder: State<*>,
    private val registry: k_2,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val saver = saverHolder.value as Saver<Any?, Any>
        val scope = SaverScope { registry.canBeSaved(it) }
        return with(saver) { scope.save(valueHolder.value) }
    }
}
