// Stand-in for Compose runtime's updateChangedFlags under the name the copied composable lambdas
// (app/semantics/*) give it; hands on to androidx.compose.runtime.updateChangedFlags.
package compose

object DensityUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
