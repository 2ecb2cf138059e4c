/*
 * Handles each click on the resize screen, choosing the action by the kind passed at construction.
 * Kind 0 applies a tapped template's ratio and 1 closes the screen. Kind 2 returns the chosen
 * ratio and closes after a success message. Kinds 3 and 4 set FILL or FIT, and any other value
 * opens the custom size dialog. Every branch except 1 logs an analytics event.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.dialog.CustomSizeDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.ResizeCustomSize
import android.content.Context
import json.JsonConverter

class ResizeClickHandler(
    private val activity: ResizeActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For this kind the argument must be a Template; anything else throws
                // ClassCastException.
                val item = (p1 as Template)

                if (item.id == "Template_Original_Id") {
                    Firebase.analytics.logEvent("RESIZE_CLICK_ORG", Bundle())
                } else {
                    Firebase.analytics.logEvent("RESIZE_CLICK_SIZE_TEMPLATE",
                        bundleOf("template_size" to item.getName(activity)))
                }
                activity.applyAspectRatio(item.aspectRatio)
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                if (activity.resizeData.aspectRatio != activity.currentAspectRatio) { // only report a result when the ratio changed
                    val result = Intent()
                    // The result carries the starting ratio, the chosen ratio and the resize type.
                    // If the ratio is unchanged, the activity's result is left as it was.
                    val data = ResizeActivity.ResizeResult(
                        activity.resizeData.aspectRatio,
                        activity.currentAspectRatio,
                        activity.type)
                    result.putExtra(
                        "data",
                        data)
                    activity.setResult(Activity.RESULT_OK, result)
                }

                activity.binding.messageSuccess.isVisible = true
                Firebase.analytics.logEvent("RESIZE_MESSAGE_RESIZE_SUCCESS_LAUNCH", Bundle())
                // Closing waits 2000 ms so the success message stays visible. The coroutine is
                // cancelled if the activity is destroyed first. launch returns at once, so the
                // done event below is logged immediately.
                activity.lifecycleScope.launch {
                    delay(2000)
                    activity.finish()
                }

                Firebase.analytics.logEvent("RESIZE_CLICK_DONE", bundleOf(
                    "width" to activity.currentAspectRatio.width,
                    "height" to activity.currentAspectRatio.height,
                    "type" to activity.type,
                ))
            }

            3 -> {
                activity.setResizeType("FILL")
                Firebase.analytics.logEvent("RESIZE_CLICK_FILL", Bundle())
            }

            4 -> {
                activity.setResizeType("FIT")
                Firebase.analytics.logEvent("RESIZE_CLICK_FIT", Bundle())
            }

            else -> {
                // The listener is registered before the dialog is shown. Registering again under
                // the same key replaces the earlier listener, so repeated taps do not stack
                // handlers. The !! throws if the result bundle lacks an aspect ratio.
                activity.supportFragmentManager.setFragmentResultListener(
                    "CustomSizeDialogFragment",
                    activity) { requestKey, bundle ->
                    val size = bundle.getParcelable<AspectRatio>(CustomSizeDialogFragment.KEY_ASPECT_RATIO)!!
                    // The size is applied first, then stored as JSON together with the current
                    // time in milliseconds.
                    activity.applyAspectRatio(size)
                    // Kept for the next launch, which offers it for 24 hours.
                    activity.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("RESIZE_CUSTOM_SIZE",
                        JsonConverter().toJson(ResizeCustomSize(size.width, size.height, System.currentTimeMillis()))).apply()
                }
                CustomSizeDialogFragment().also {
                    it.trackingPrefix = "RESIZE"
                }
                    .show(activity.supportFragmentManager, null)

                Firebase.analytics.logEvent("RESIZE_CLICK_CUSTOM", Bundle())
            }
        }
    }
}
