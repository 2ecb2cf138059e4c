// Stand-in for compiled-form calls (composer, changed and defaults arguments) of Compose material's
// Snackbar (for snackbar data) and LazyColumn under an outside class name, as
// app/content/ComposableFactory calls them; hands on to the real ones with their other arguments
// defaulted (as the callers' defaults masks ask).
package com.facebook.appevents

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeWidgets {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun snackbar(data: SnackbarData, modifier: Modifier?, actionOnNewLine: Boolean?, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            Snackbar(data, modifier ?: Modifier, actionOnNewLine ?: false)
        }
        (block as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun itemList(modifier: Modifier, state: Any?, reverseLayout: Boolean, contentPadding: Any?, verticalArrangement: Any?,
                 horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Any?,
                 content: LazyListScope.() -> Unit, composer: Composer, changed: Int, defaults: Int) {
        // Only modifier and content reach LazyColumn here; state, reverseLayout, contentPadding,
        // arrangement, alignment, fling behaviour and userScrollEnabled are ignored, where a real
        // LazyColumn call honours each of them.
        val block: @Composable () -> Unit = { LazyColumn(modifier, content = content) }
        (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
