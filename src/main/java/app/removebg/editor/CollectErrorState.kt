/*
 * Collects the editor view model's blockState and passes each value to EditorStateHandler kind 0.
 * Stage becomes 1 before collecting starts, so a later invoke returns at once; any other stage
 * throws.
 */
package app.removebg.editor

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class CollectErrorState(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    private var stage = 0

    suspend operator fun invoke() {
        when (stage) {
            0 -> {
                val flow = fragment.editorViewModel.blockState
                val handler = EditorStateHandler(fragment, 0)
                stage = 1
                flow.collect(handler::dispatch)
            }

            1 -> return
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
