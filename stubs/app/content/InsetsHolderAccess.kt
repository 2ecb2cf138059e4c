// Stand-in for the compiled form WindowInsetsHolder.current(composer) (Compose foundation-layout's
// @Composable current(), internal there) that app/content/ComposableFactory calls outside a
// composable: runs the real one with the given composer and hands back the holder wrapped in a
// public type (equal when the holders are equal) with its navigation and status bar insets.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package app.content

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

fun WindowInsetsHolder.Companion.current(composer: Composer): InsetsHolder {
    val block: @Composable () -> Any = { WindowInsetsHolder.current() }
    return InsetsHolder((block as Function2<Composer, Int, Any>).invoke(composer, 0))
}

class InsetsHolder(private val holder: Any) {
    // read through the internal holder's public JVM getters
    val navigationBars: WindowInsets
        get() = holder.javaClass.getMethod("getNavigationBars").invoke(holder) as WindowInsets

    val statusBars: WindowInsets
        get() = holder.javaClass.getMethod("getStatusBars").invoke(holder) as WindowInsets

    override fun equals(other: Any?): Boolean = other is InsetsHolder && other.holder == holder
    override fun hashCode(): Int = holder.hashCode()
}
