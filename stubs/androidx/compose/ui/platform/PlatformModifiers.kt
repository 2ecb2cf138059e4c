// Stand-in for a shared modifier (under the Compose ui platform package) that app/content/
// ComposableFactory gives its debug size list: the list fills the available width.
package androidx.compose.ui.platform

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

object PlatformModifiers {
    val listModifier: Modifier = Modifier.fillMaxWidth()
}
