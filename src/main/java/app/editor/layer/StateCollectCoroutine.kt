/*
 * Collects the view model's layer state and hands each value to a new EditorStateCoroutine; invoke
 * suspends until the collecting coroutine is cancelled.
 */
package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class StateCollectCoroutine(private val activity: LayerEditorActivity) : suspend () -> Unit {

    override suspend operator fun invoke() {
        activity.viewModel().layerState.collect {
            EditorStateCoroutine(activity).invoke(it)
        }
    }
}
