// Stand-in for Material 3's typeface tokens (internal to material3), the heads of the
// typeface and weight chains that typography/TypographyTokens reads; real Compose values.
package typography

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import text.TextFamily
import text.TextWeight

object ModuleKey {
    @JvmField val primaryFamily = TextFamily(FontFamily.SansSerif)
    @JvmField val secondaryFamily = TextFamily(FontFamily.SansSerif)
    @JvmField val primaryWeight = TextWeight(FontWeight.Normal)
    @JvmField val secondaryWeight = TextWeight(FontWeight.Medium)
}
