// Stand-in for a Compose font resource as the copied Java code holds it; wraps the real
// androidx.compose.ui.text.font.Font.
package text

class Font(val font: androidx.compose.ui.text.font.Font)
