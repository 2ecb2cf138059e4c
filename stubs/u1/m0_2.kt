// Stand-in for Kotlin's Function1 as joinToString's transform under its minified name (ModuleKey.kt).
package u1

typealias m0_2 = (Any?) -> Any?
