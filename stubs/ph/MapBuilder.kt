// Kotlin's hashMapOf(pairs) under the object the copied app/util/AppUtils calls it through.
package ph

object MapBuilder {
    @JvmStatic
    fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> = kotlin.collections.hashMapOf(*pairs)
}
