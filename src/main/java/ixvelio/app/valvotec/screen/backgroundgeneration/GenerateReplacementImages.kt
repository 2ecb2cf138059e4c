/*
 * Replaces the background of each template that has a replaceable concept, and swaps the generated
 * template into the view model's category list by id. After the last template's background
 * succeeds, a one-time retouch request runs in a separate coroutine. A successful retouch stores a
 * PNG, marks the view model as retouched and gives every category item that object as its only
 * concept.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import android.graphics.Bitmap
import androidx.core.net.toUri
import java.io.File
import kotlinx.coroutines.launch
import am.ViewFinder
import androidx.lifecycle.viewModelScope
import app.result.ErrorResult
import app.result.SuccessResult
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.network.model.RetouchResponse
import app.core.BitmapStore
import analytics.Analytics as AppUtils

internal suspend fun generateReplacementImages(
    templates: List<Template>,
    viewModel: BackgroundGenerationViewModel
) {
    templates.forEachIndexed { index, template ->
        val concept = template.concepts.find { it.isReplaceable == true }
        val image = concept?.image
        if (image != null) {
            // A missing style id falls back to an empty string rather than failing.
            val styleId = template.background?.generationStyleId ?: ""
            val aspectRatio = template.aspectRatio
            val imageUri = if (image.path != null) image.path.toUri() else null
            // `toInt` truncates fractional sizes, so 512.9 becomes 512.
            val width = image.width.toInt()
            val height = image.height.toInt()
            val mobileMaskUri = viewModel.removeImageData.objectMaskUri
            val result = viewModel.generateBackground(styleId, aspectRatio, imageUri, width, height, mobileMaskUri)
            if (result != null) {
                // The new id appends raw millis with no separator, for example "t1" followed by
                // the current time value.
                val newTemplate = template.copy(
                    id = template.id + System.currentTimeMillis(),
                    background = template.background?.copy(image = result)
                )
                // Matching uses the old id, so only the category entry for this template is
                // replaced; a null list becomes empty.
                viewModel.updateCategories(
                    viewModel.categoryItems?.map { item -> if (item.id == template.id) newTemplate else item }
                        .orEmpty()
                )
                // With four templates, only index 3 can start the retouch, and only if its
                // generation returned a result.
                if (index == templates.size - 1 && !viewModel.isRetouched) {
                    // This runs on the view model's scope, so the loop does not wait for the
                    // retouch call.
                    viewModel.viewModelScope.launch {
                        viewModel.setLoading(false)
                        val body =
                            ViewFinder.createFilePart(File(viewModel.removeImageData.objecturi.toString()), "image")
                        val resRem = ViewFinder.safeApiCall {
                            viewModel.api.retouchImage(body, null)
                        }
                        val uri = when (resRem) {
                            is SuccessResult -> {
                                BitmapStore.saveTempBitmapDefaults(
                                    viewModel.imageSaver,
                                    AppUtils.decodeBitmap((resRem.data as RetouchResponse).image),
                                    Bitmap.CompressFormat.PNG,
                                    2
                                ).also {
                                    // The flag is set only on success, so later calls skip the
                                    // retouch.
                                    viewModel.isRetouched = true
                                }
                            }

                            is ErrorResult -> {
                                // On error the URI stays null, so data and categories are left
                                // unchanged, but listeners are still notified below.
                                null
                            }
                        }
                        if (uri != null) {
                            viewModel.removeImageData = viewModel.removeImageData.copy(objecturi = uri)
                            // Every category item gets this concept as its only concept, replacing
                            // whatever concepts it had.
                            val conceptNew = viewModel.removeImageData.asConcept(viewModel.aspectRatio)
                            viewModel.updateCategories(
                                viewModel.categoryItems?.map { item ->
                                    item.copy(concepts = listOf(conceptNew))
                                }.orEmpty()
                            )
                        }
                        viewModel.notifyChanged()
                    }
                }
            }
        }
    }
}
