// Stand-ins for the pieces of Compose foundation's Image that ModuleKey.kt (f_2.a) names minified:
// its measure policy (h1_2.a: an empty layout of the minimum size), its semantics block (j1_2: the
// content description and the Image role) and the nested-scroll factory (m1_2: Modifier.nestedScroll).
package app.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class h1_2 {
  companion object {
    @JvmField val a: MeasurePolicy = MeasurePolicy { _, constraints ->
      layout(constraints.minWidth, constraints.minHeight) {}
    }
  }
}

class j1_2(private val description: String, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
  override fun invoke(receiver: Any?): Any? {
    val semantics = receiver as SemanticsPropertyReceiver
    semantics.contentDescription = description
    semantics.role = Role.Image
    return Unit
  }
}

class m1_2(
    @Suppress("unused") private val kind: Int,
    private val dispatcher: NestedScrollDispatcher?,
    private val connection: NestedScrollConnection,
) : (Modifier, Composer, Int) -> Modifier {
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
      Modifier.nestedScroll(connection, dispatcher)
}
