// Stand-in for the compiled check that app/content/ComposableFactory makes on a lambda argument whose
// type was removed (never instantiated): only null can arrive; anything else is an error.
package util

object TypeChecks {
    @JvmStatic
    fun checkRemovedType(value: Any?) {
        check(value == null) { "value of a removed type: $value" }
    }
}
