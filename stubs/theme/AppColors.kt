// Stand-in for the app theme's colour constants that app/content/ComposableFactory uses (orange)
// and app/factory/LazyFactory's developer list (accent, the theme's colorAccent).
package theme

import androidx.compose.ui.graphics.Color

object AppColors {
    val Orange = Color(0xFFFFA500)
    val accent = Color(0xFF7B2FF7)
}
