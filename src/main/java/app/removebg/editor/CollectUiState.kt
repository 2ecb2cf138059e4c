/*
 * Collects the cutout view model's error flow and passes each value to EditorStateHandler kind 1,
 * which also routes it to handleBlockState. Stage is set to 1 before collecting, so repeat calls
 * return immediately.
 */
package app.removebg.editor

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class CollectUiState(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    private var stage = 0

    suspend operator fun invoke() {
        when (stage) {
            0 -> {
                val flow = fragment.cutoutViewModel.error
                val handler = EditorStateHandler(fragment, 1)
                stage = 1
                flow.collect(handler::dispatch)
            }

            1 -> return
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
