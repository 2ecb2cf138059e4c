/*
 * Builds a Bundle from key-value pairs through AndroidX core's bundleOf.
 */
package app.os

import android.os.Bundle

object BundleUtils {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
