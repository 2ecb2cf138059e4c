// Stand-in for kotlin-reflect's built-in names as app/factory/LazyFactory compares inline classes:
// kotlin.Result, the inline class whose values are not treated as inline.
package builtins

import name.FqName

object BuiltinNames {
    val ignoredInlineClass = FqName("kotlin.Result")
}
