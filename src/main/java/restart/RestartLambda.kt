/*
 * invoke dispatches on kind. Only kind 3 does anything; any other kind makes a recompose do
 * nothing.
 */
package restart

import androidx.compose.runtime.Composer
import ui.state.ContentContainer

/**
 * The restart block of a composable in its compiled form: recomposing reruns the function with
 * the captured argument and the caller's changed flags (bit 0 set: forced). kind 3 is
 * ContentContainer.Content.
 */
class RestartLambda(
    private val argument: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // "or 1" sets the forced bit, so a changed value of 6 becomes 7.
            3 -> ContentContainer.Content(argument as Function2<Composer, Int, Unit>, composer, changed or 1)
        }
    }
}
