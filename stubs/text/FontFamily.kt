// Stand-in for Compose's FontFamily(List<Font>) as the copied Java code constructs it; builds the
// real androidx.compose.ui.text.font.FontFamily.
package text

class FontFamily(fonts: List<Font>) {
    val family = androidx.compose.ui.text.font.FontFamily(fonts.map { it.font })
}
