// Stand-in for Compose ui's ComposeUiNode.Companion (minified l1.h_2; the real one is internal):
// the node constructor (b) and the setters for measure policy (e), density (d), layout direction
// (f), view configuration (g) and modifier (c), read from the real companion by reflection.
package l1

object h_2 {
  private val companion: Any =
      Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)

  @Suppress("UNCHECKED_CAST")
  private fun <T> read(name: String): T = companion.javaClass.getMethod("get$name").invoke(companion) as T

  @JvmField val b: a1.d0_2 = read("Constructor")
  @JvmField val c: (Any?, Any?) -> Unit = read("SetModifier")
  @JvmField val d: (Any?, Any?) -> Unit = read("SetDensity")
  @JvmField val e: (Any?, Any?) -> Unit = read("SetMeasurePolicy")
  @JvmField val f: (Any?, Any?) -> Unit = read("SetLayoutDirection")
  @JvmField val g: (Any?, Any?) -> Unit = read("SetViewConfiguration")
}
