// Stand-in for Compose's ColorFilter under its minified name (ModuleKey.kt): the real one.
package w0

typealias r_2 = androidx.compose.ui.graphics.ColorFilter
