// Stand-in for Kotlin's String.format(format, args) under its minified name (ModuleKey.kt).
package v3

object a_2 {
  @JvmStatic
  fun b(format: String, vararg args: Any?): String = String.format(format, *args)
}
