// Stand-in for the app theme's colour constants that app/content/ComposableFactory uses: orange.
package theme

import androidx.compose.ui.graphics.Color

object AppColors {
    val Orange = Color(0xFFFFA500)
}
