// Stand-in for Compose's Painter under its minified name (ModuleKey.kt): the real one.
package z0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
