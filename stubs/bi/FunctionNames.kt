// Stand-ins for Kotlin's Function0 (a_2) and Function1 (k_2) under their minified names (ModuleKey.kt).
package bi

typealias a_2 = () -> Any?
typealias k_2 = (Any?) -> Any?
