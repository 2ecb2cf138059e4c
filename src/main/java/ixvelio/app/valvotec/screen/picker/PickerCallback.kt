/*
 * Serves two callbacks chosen by mode: mode 0 takes a permission result and loads albums only when
 * it is true, and any other mode takes paging load states.
 */
package ixvelio.app.valvotec.screen.picker

import androidx.paging.CombinedLoadStates

class PickerCallback(
    private val activity: ImagePickerActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> if (p1 as Boolean) activity.viewModel.loadAlbums()
            else -> {
                val s = p1 as CombinedLoadStates
                // Reaching the end of appends forces a model rebuild.
                if (s.append.endOfPaginationReached) activity.imagePickerController.requestModelBuild()
            }
        }
    }
}
