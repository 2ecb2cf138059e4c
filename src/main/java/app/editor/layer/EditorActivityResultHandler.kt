/*
 * Handles results returned to the layer editor from activities it launched, and the constructor's
 * type picks the path. Type 0 runs and then clears the activity's pendingAction when the result is
 * OK. Any other type reads a RemovingImageData parcel stored under "data". With that parcel it
 * either replaces the image of the layer named by replaceLayerId or adds a new layer built from
 * it. onActivityResult only forwards to handleResult, so the same logic can also be called
 * directly.
 */
package app.editor.layer

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.valvotec.screen.backgroundgeneration.asConcept
import conceptmapper.imageItemOf
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

class EditorActivityResultHandler(
    private val activity: LayerEditorActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        handleResult(result)
    }

    // type 0 runs the pending action after a successful result; otherwise applies a removed-background image
    fun handleResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // -1 is Activity.RESULT_OK. Any other result code leaves pendingAction set and
                // uncalled.
                if (result.resultCode == -1) {
                    activity.pendingAction?.invoke()
                    // Cleared after invoking, so one stored action runs at most once per OK
                    // result.
                    activity.pendingAction = null
                }
            }

            else -> {
                // A result with no intent, or with no "data" extra, ends here and changes nothing.
                val data = result.data
                if (data != null) {
                    val extra = data.getParcelableExtra<RemovingImageData>("data")
                    if (extra != null) {
                        val replaceLayerId = activity.replaceLayerId
                        // A non-null replaceLayerId means replace mode, and null means a new layer
                        // is added; replaceLayerId itself is not cleared here.
                        if (replaceLayerId != null) {
                            val findLayerById = activity.findLayerById(replaceLayerId)
                            // If no layer has that id, or the layer is not an image item, nothing
                            // happens.
                            val imageItem = findLayerById as? EditorMenuImageItem
                            if (imageItem != null) {
                                // The old layerId is passed in, but only the uri, the title and
                                // the three size fields of the built item are used below. A null
                                // result leaves the layer unchanged.
                                val newItem = imageItemOf(
                                    extra.asConcept(activity.aspectRatio),
                                    activity.aspectRatio,
                                    imageItem.layerId
                                )
                                if (newItem != null) {
                                    // Only image size fields come from the new item; the old
                                    // position and other transform values are kept.
                                    activity.updateLayer(
                                        imageItem, imageItem.copy(
                                            uri = newItem.uri,
                                            title = newItem.title,
                                            transformInfo = imageItem.transformInfo.copy(
                                                imageWidth = newItem.transformInfo.imageWidth,
                                                aspectWidth = newItem.transformInfo.aspectWidth,
                                                imageHeight = newItem.transformInfo.imageHeight
                                            )
                                        ), true
                                    )
                                }
                            }
                        } else {
                            // The concept is built against the activity's current aspectRatio; a
                            // null item adds nothing.
                            val createLayerFromConcept = activity.createLayerItem(
                                extra.asConcept(activity.aspectRatio)
                            )
                            if (createLayerFromConcept != null) {
                                activity.addLayer(createLayerFromConcept, true, true)
                            }
                        }
                    }
                }
            }
        }
    }
}
