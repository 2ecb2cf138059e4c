// Stand-in for Compose's ContentScale under its minified name (ModuleKey.kt): the real one.
package j1

typealias i_2 = androidx.compose.ui.layout.ContentScale
