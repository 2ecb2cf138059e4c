// Stand-ins for Compose ui platform names minified in ModuleKey.kt: the composition locals (d1_2: e
// density, k layout direction, p view configuration), ViewConfiguration (d2_2), NoInspectorInfo
// (f0_2.n) and the debug-inspector switch (l1_2.a); the real ones.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias d2_2 = ViewConfiguration

object d1_2 {
  @JvmField val e: ProvidableCompositionLocal<Density> = LocalDensity
  @JvmField val k: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
  @JvmField val p: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}

object f0_2 {
  @JvmField val n: InspectorInfo.() -> Unit = NoInspectorInfo
}

object l1_2 {
  @JvmField val a: Boolean = isDebugInspectorInfoEnabled
}
