// Stand-in for Compose ui's semantics modifier (minified n1.j_2) as ModuleKey.kt builds it: hands on
// to Modifier.semantics with the properties block run on the receiver.
package n1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Suppress("UNUSED_PARAMETER")
fun j_2(mergeDescendants: Boolean, properties: (Any?) -> Any?, inspectorInfo: Any?): Modifier =
    Modifier.semantics(mergeDescendants) { properties(this) }
