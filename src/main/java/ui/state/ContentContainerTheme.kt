package ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The app theme around content, as Kotlin calls it; ContentContainer.Content is its compiled form. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContentContainer(content: @Composable () -> Unit) =
    ContentContainer.Content(content as Function2<Composer, Int, Unit>, currentComposer, 0)
