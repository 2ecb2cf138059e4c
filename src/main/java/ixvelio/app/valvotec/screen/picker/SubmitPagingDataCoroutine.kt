/*
 * Clears the picker grid by submitting empty paging data, so the next build shows only the header
 * and the empty tile.
 */
package ixvelio.app.valvotec.screen.picker

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope

class SubmitPagingDataCoroutine(private val activity: ImagePickerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = activity.imagePickerController
        controller.submitData(PagingData.empty())
    }
}
