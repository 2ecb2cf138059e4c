// Stand-in for kotlin-reflect's fully qualified name (app/factory/LazyFactory): equal when the
// dotted text is; toUnsafe is the same name.
package name

data class FqName(val asString: String) {
    fun toUnsafe(): FqName = this
}
