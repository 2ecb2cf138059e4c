// Stand-ins for Compose ui's NestedScrollConnection (a_2) and NestedScrollDispatcher (d_2) under their
// minified names (ModuleKey.kt): the real ones.
package f1

typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
typealias d_2 = androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
