// Stand-in for kotlin-stdlib's CharSequence.contains under the name app/bridge/BaseWebViewClient
// gives it; hands on to the real one.
package strings

object StringUtils {
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}
