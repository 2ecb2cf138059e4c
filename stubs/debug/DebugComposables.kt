// Stand-in for the debug screen's list content that app/content/ComposableFactory shows under its
// size legend: one text row per entry of sizeEntries (empty until something adds to it).
package debug

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateListOf

object DebugComposables {
    val sizeEntries = mutableStateListOf<String>()

    val sizeListContent: LazyListScope.() -> Unit = {
        items(sizeEntries.size) { index -> Text(sizeEntries[index]) }
    }
}
