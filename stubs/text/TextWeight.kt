// Stand-in for Compose's FontWeight as the copied typography tokens hold it (a type only);
// wraps the real androidx.compose.ui.text.font.FontWeight.
package text

class TextWeight(val weight: androidx.compose.ui.text.font.FontWeight)
