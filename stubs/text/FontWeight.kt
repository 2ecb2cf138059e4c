// Stand-in for Compose's FontWeight constants as the copied Java code reads them (static fields);
// each wraps the real androidx.compose.ui.text.font.FontWeight.
package text

class FontWeight private constructor(val weight: androidx.compose.ui.text.font.FontWeight) {
    companion object {
        @JvmField val regular = FontWeight(androidx.compose.ui.text.font.FontWeight.Normal)
        @JvmField val medium = FontWeight(androidx.compose.ui.text.font.FontWeight.Medium)
        @JvmField val semiBold = FontWeight(androidx.compose.ui.text.font.FontWeight.SemiBold)
        @JvmField val bold = FontWeight(androidx.compose.ui.text.font.FontWeight.Bold)
    }
}
