// Stand-in for kotlin-reflect's fully qualified name (app/factory/LazyFactory): equal when the
// dotted text is; toUnsafe is the same name. reflect/lazy/MultiLambda also reads it as text, asks
// whether it is the root (empty) name and takes its parent (the text before the last dot).
package name

data class FqName(val asString: String) {
    fun toUnsafe(): FqName = this

    fun asString(): String = asString

    fun isRoot(): Boolean = asString.isEmpty()

    /**
     * Here the parent of the root is the root, whereas kotlin-reflect's FqName.parent throws for
     * the root.
     */
    fun parent(): FqName = FqName(asString.substringBeforeLast('.', ""))
}
