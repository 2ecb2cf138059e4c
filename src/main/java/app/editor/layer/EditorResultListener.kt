/*
 * Receives fragment results for the layer editor and routes them by the constructor's type. Types
 * 0 and 1 first animate the menu layout back to its saved height, then read a Parcelable stored
 * under "data". Type 0 inserts or replaces from a stock photo, sends a picked Uri to the
 * remove-background screen, or applies an image shape. Type 1 turns each of these into a Uri and
 * replaces the current layer's image. A pro-only shape for a user who is not entitled is stored as
 * an ImageShapeAction in pendingAction, and the premium plan is opened instead. Other types react
 * only to "SimpleDownloadImageFragment" results.
 */
package app.editor.layer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import callbacks.RewardCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.util.DataStoreLoader
import util.BooleanUtils
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuLayout

class EditorResultListener(
    private val activity: LayerEditorActivity,
    private val type: Int
) : FragmentResultListener {
    // type selects which fragment result this listener handles
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                val layout = activity.binding.menuLayout
                EditorMenuLayout.animateHeight(layout, layout.savedHeight) {}
                // Missing or non-Parcelable data stops here, after the animation has already
                // started.
                val data = bundle.getParcelable<Parcelable>("data")
                if (data != null) {
                    if (data is StockPhotoItem) {
                        val replaceLayerId = activity.replaceLayerId
                        // Same rule as in EditorActivityResultHandler: a set replaceLayerId
                        // replaces that image layer, and null adds a new one.
                        if (replaceLayerId != null) {
                            val findLayerById = activity.findLayerById(replaceLayerId)
                            val imageItem = findLayerById as? EditorMenuImageItem
                            if (imageItem != null) {
                                // Launched in lifecycleScope, so the insert is cancelled if the
                                // activity's lifecycle is destroyed first.
                                activity.lifecycleScope.launch {
                                    insertStockPhotoJob(data, activity, imageItem)
                                }
                            }
                        } else {
                            activity.lifecycleScope.launch {
                                StockPhotoAdder(data, activity).add()
                            }
                        }
                    } else if (data is Uri) {
                        // A picked image goes through background removal first instead of being
                        // added directly; the result comes back through photoLauncher.
                        val launchRemoveBg = Intent(activity, RemovingBackgroundActivity::class.java).putExtra("FROM_EDITOR", true)
                        launchRemoveBg.data = data
                        activity.photoLauncher.launch(launchRemoveBg)
                    } else if (data is ImageGraphicShape) {
                        // runBlocking blocks the calling thread until checkEntitled returns.
                        // Because && short-circuits, the check only runs for items marked as pro.
                        if (BooleanUtils.isTrue(data.requiredPro) && !runBlocking { DataStoreLoader().checkEntitled() }) {
                            activity.pendingAction = ImageShapeAction(activity, data, 0)
                            activity.openPremiumPlan("editor_pro_item")
                        } else {
                            activity.applyImageShape(data)
                        }
                    }
                }
            }

            1 -> {
                val layout = activity.binding.menuLayout
                EditorMenuLayout.animateHeight(layout, layout.savedHeight) {}
                val data = bundle.getParcelable<Parcelable>("data")
                if (data != null) {
                    val uri: Uri
                    if (data is Uri) {
                        uri = data
                    } else if (data is StockPhotoItem) {
                        // A stock photo with a null url returns without replacing anything.
                        uri = Uri.parse(data.url ?: return)
                    } else if (data is ImageGraphicShape) {
                        if (BooleanUtils.isTrue(data.requiredPro) && !runBlocking { DataStoreLoader().checkEntitled() }) {
                            activity.pendingAction = ImageShapeAction(activity, data, 1)
                            activity.openPremiumPlan("editor_pro_item")
                            return
                        }
                        // The shape path is sized to the current aspect ratio, so a 1080 by 1920
                        // ratio asks for a 1080x1920 version.
                        val shapeUri = Uri.parse(
                            data.getResizePath(
                                activity.aspectRatio.width,
                                activity.aspectRatio.height
                            )
                        )
                        activity.replaceLayerImage(shapeUri)
                        return
                    } else {
                        // Any other Parcelable type is ignored.
                        return
                    }
                    activity.replaceLayerImage(uri)
                }
            }

            else -> {
                if (requestKey == "SimpleDownloadImageFragment") {
                    // A missing "data" string becomes "" and matches neither case. lowercase makes
                    // "FREE" or "Pro" match too.
                    when (bundle.getString("data", "").lowercase()) {
                        "free" -> {
                            val action = LayerEditorAction(activity, 4)
                            activity.editorHelper.showRewardAdsWhenNotPro(activity, RewardCallback(10, action, activity))
                        }

                        "pro" -> {
                            // The pro choice defers action 5 in pendingAction and opens the plan
                            // screen rather than running the action now.
                            activity.pendingAction = LayerEditorAction(activity, 5)
                            activity.openPremiumPlan("select_save_option")
                        }
                    }
                }
            }
        }
    }
}
