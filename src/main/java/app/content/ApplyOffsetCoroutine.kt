/*
 * Forwards applyOffset to ProjectRepository2, passing controller and state through unchanged.
 */
package app.content

import androidx.compose.runtime.MutableState

suspend fun applyOffset(controller: ScrollController, state: MutableState<ScrollOffset>) {
    ProjectRepository2.applyOffset(controller, state)
}
