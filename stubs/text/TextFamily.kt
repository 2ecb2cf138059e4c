// Stand-in for Compose's FontFamily as the copied typography tokens hold it (a type only);
// wraps the real androidx.compose.ui.text.font.FontFamily.
package text

class TextFamily(val family: androidx.compose.ui.text.font.FontFamily)
