/*
 * Clears the image grid by submitting empty paging data to the fragment's image controller.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope

class SubmitPagingDataCoroutine(
    val fragment: GalleryFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.imageController.submitData(PagingData.empty())
    }
}
