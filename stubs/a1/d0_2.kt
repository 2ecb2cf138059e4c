// Stand-in for a layout node's constructor function type under its minified name (ModuleKey.kt).
package a1

typealias d0_2 = () -> Any?
