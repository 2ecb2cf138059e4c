// Stand-in for Compose's Font(resId, weight) builder (androidx.compose.ui.text.font.Font, whose
// compiled name Java can't call) under the name the copied code uses (in package text: a package
// named fonts on the class path hides Robolectric's native-runtime fonts folder); hands on to it.
package text

object ViewFinder {
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(androidx.compose.ui.text.font.Font(resId, weight.weight))
}
