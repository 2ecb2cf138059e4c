// Stand-in for Firebase Remote Config's value lookup helpers: a value by key from a cache, and
// the patterns that read a string as a boolean.
package wd

import java.util.regex.Pattern

object h_2 {
    @JvmField
    val e: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

    @JvmField
    val f: Pattern = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE)

    /** The string value of [key] in the cache's container, or null. */
    @JvmStatic
    fun d(cache: yc.ConfigCache, key: String): String? =
        cache.get()?.configs?.optString(key)?.takeIf { cache.get()!!.configs.has(key) }

    /** The cache's container, passed to listeners of activated values. */
    @JvmStatic
    fun b(cache: yc.ConfigCache): ConfigRequest? = cache.get()
}
