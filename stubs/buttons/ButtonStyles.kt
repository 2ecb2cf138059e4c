// Stand-in for Compose material's ButtonDefaults.buttonColors in its compiled form (composer,
// changed and defaults arguments) as app/onboarding2/VisibilityContentLambda calls it: the real
// button colours with the given background and the other three colours defaulted.
package buttons

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ButtonStyles {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun colors(backgroundColor: Color, composer: Composer, changed: Int, defaults: Int): ButtonColors {
        val block: @Composable () -> ButtonColors = { ButtonDefaults.buttonColors(backgroundColor) }
        // The changed and defaults arguments are dropped; the inner call always receives changed
        // as 0.
        return (block as Function2<Composer, Int, ButtonColors>).invoke(composer, 0)
    }
}
