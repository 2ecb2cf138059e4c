/*
 * Routes editor UI events to LayerEditorActivity. One class serves as the callback for many
 * sources, and the integer kind fixed at construction decides how invoke casts its argument and
 * what it does. invoke handles save results, errors and deletion by layer id itself, then hands
 * menu items to onLayerItemAction, background items to onBackgroundItemSelected and views to
 * onClick. onClick drives undo and redo by moving one entry between the undoStates and redoStates
 * stacks of the view model's history and replaying it: undo restores the change's previous
 * snapshot and redo reapplies its item.
 */
package app.editor.layer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import appcontext.AppContext
import app.viewmodel.BaseActivity
import app.semantics.CallbackAdapter
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import editormenu.EditorMenuItem
import history.LayerAction as ChangeType
import history.LayerChange
import history.ResizeChange
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import ui.state.ErrorState
import util.BooleanUtils

/**
 * kind must match the argument type that invoke will receive; a wrong pairing fails with a
 * ClassCastException at the cast.
 */
class LayerEditorActionHandler(
    val activity: LayerEditorActivity,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * Kinds 0, 1 and 6 are handled here. Kinds 2, 8, 9, 12, 13 and 14 expect an EditorMenuItem, 3
     * and 4 expect an EditorMenuBackgroundItem, and every other kind expects a View.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as EditorState
                // Only a state flagged as saved starts the image save. The saved-image counter in
                // the "snap_edit" preferences is bumped: a stored 4 becomes 5, and a missing key
                // counts as 0, so the first save writes 1.
                if (state.isSaved) {
                    activity.currentJob = null
                    BaseActivity.startSaveImage(activity, state.saveResult)
                    val i = AppContext.get()
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_IMAGE_COUNT", 0) + 1
                    AppContext.get()
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_IMAGE_COUNT", i)
                        .apply()
                    // Clear the saved flag atomically, keeping the save result
                    val stateFlow = activity.viewModel().uiState
                    // compareAndSet succeeds only if no other writer replaced the value after it
                    // was read; otherwise the loop rereads and retries. Writing isSaved false
                    // means a later emission of this state skips the save branch above.
                    while (true) {
                        val oldValue = stateFlow.value
                        if (stateFlow.compareAndSet(oldValue, EditorState(oldValue.saveResult, false))) break
                    }
                }
            }
            1 -> {
                val error = p1 as ErrorState
                activity.handleErrorState(error)
            }
            2, 8, 9, 12, 13, 14 -> onLayerItemAction(p1 as EditorMenuItem)
            3, 4 -> onBackgroundItemSelected(p1 as EditorMenuBackgroundItem)
            6 -> {
                // The argument is a layer id; an id with no matching layer is ignored.
                val intValue = (p1 as Number).toInt()
                val findLayerById = activity.findLayerById(intValue)
                if (findLayerById != null) {
                    // Passes true to removeLayer, whereas undo and redo pass false when they
                    // remove a layer.
                    activity.removeLayer(findLayerById, true)
                }
            }
            else -> onClick(p1 as View)
        }
    }

    fun onClick(it: View) {
        when (kind) {
            5 -> {
                activity.onBackPressed()
            }
            7 -> {
                // The clicked view's id is used as the layer id. Only text layers open the text
                // dialog; other layer types do nothing.
                val id = it.id
                val findLayerById = activity.findLayerById(id)
                if (findLayerById is EditorMenuTextItem) {
                    // The last argument is the default-argument mask
                    activity.showAddTextDialog(findLayerById)
                }
            }
            10 -> {
                val id2 = it.id
                // Again the view id serves as the layer id before the view itself is handed to
                // editLayer.
                activity.launchLayerUpdate(id2, false)
                activity.editLayer(it)
            }
            11 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("TEMPLATE_EDITOR_CLICK_SAVE", bundle)
                // The save is deferred: after the permission request, the callback runs
                // LayerEditorAction kind 3, which checks entitlement before saving.
                activity.pickerCallback.requestPermissions(CallbackAdapter(2, LayerEditorAction(activity, 3)))
            }
            15 -> {
                val bundle2 = Bundle()
                Firebase.analytics.logEvent("TEMPLATE_EDITOR_CLICK_UNDO", bundle2)
                var layerHistory = activity.viewModel().undoRedo
                // current() is called before an entry moves to redoStates, while redo calls it
                // after moving an entry onto undoStates.
                val current = layerHistory.current() as UndoRedoLayerState?
                if (!layerHistory.undoStates.isEmpty()) {
                    // On an empty undo stack nothing moves.
                    layerHistory.redoStates.add(layerHistory.undoStates.pop())
                }
                layerHistory.redoStates.peek()
                if (current != null) {
                    if (current is ResizeChange) {
                        // Undoing a resize swaps the ratios and toggles the scale mode
                        val change = current.result
                        // For example, a change of type "FILL" is undone by applying "FIT", and
                        // any other type, "FIT" included, is undone by applying "FILL".
                        activity.applyResize(ResizeActivity.ResizeResult(
                            change.newAspectRatio,
                            change.originalAspectRatio,
                            if (change.type == "FILL") "FIT" else "FILL"
                        ))
                    } else if (current is LayerChange) {
                        val type = current.type
                        val item = current.item
                        val previous = current.previous
                        // Branches key on the enum's ordinal, so reordering the LayerAction
                        // constants changes which undo runs. Ordinal 0 is undone by removing the
                        // item and ordinal 1 by adding it back; ordinals 2 to 9 restore the
                        // previous snapshot.
                        when (type.ordinal) {
                            0 -> {
                                activity.removeLayer(item, false)
                            }
                            1 -> {
                                // Re-adding puts the layer in both the preview and the main menu,
                                // passing current.value to the menu, then restores layer order and
                                // refreshes the layer.
                                activity.getLayerPreview().addLayer(item)
                                activity.binding.menuMain.addLayer(item, current.value)
                                activity.bringLayersToFront()
                                activity.launchLayerUpdate(item.layerId, true)
                            }
                            2 -> {
                                // A change with no previous snapshot is skipped silently, here and
                                // in ordinals 3 to 9.
                                if (previous != null) {
                                    activity.updateLayer(nextLayer = previous, addToHistory = false)
                                }
                            }
                            3 -> {
                                if (previous != null) {
                                    // Transforms are restored on the preview directly rather than
                                    // through applyLayerChanges.
                                    activity.getLayerPreview().setLayerTransform(
                                        previous.layerId,
                                        previous.transformInfo
                                    )
                                }
                            }
                            4 -> {
                                if (previous != null) {
                                    // Each applyLayerChanges call fills one slot, here the third
                                    // (visibility), and leaves the rest null; lock, shadow,
                                    // outline and adjusts use the second, fourth, fifth and
                                    // seventh. Unlike ordinals 5 to 8, visibility is not followed
                                    // by launchLayerUpdate.
                                    activity.applyLayerChanges(previous.layerId,
                                        null, previous.isShow, null, null, null,
                                        null, null, null, null)
                                }
                            }
                            5 -> {
                                if (previous != null) {
                                    activity.applyLayerChanges(previous.layerId,
                                        previous.isLocked, null, null, null,
                                        null, null, null, null, null)
                                    activity.launchLayerUpdate(previous.layerId, true)
                                }
                            }
                            6 -> {
                                if (previous != null) {
                                    activity.applyLayerChanges(previous.layerId,
                                        null, null, previous.shadow, null,
                                        null, null, null, null, null)
                                    activity.launchLayerUpdate(previous.layerId, true)
                                }
                            }
                            7 -> {
                                if (previous != null) {
                                    activity.applyLayerChanges(previous.layerId,
                                        null, null, null, previous.outline,
                                        null, null, null, null, null)
                                    activity.launchLayerUpdate(previous.layerId, true)
                                }
                            }
                            8 -> {
                                if (previous != null) {
                                    activity.applyLayerChanges(previous.layerId,
                                        null, null, null, null, null,
                                        previous.adjusts, null, null, null)
                                    activity.launchLayerUpdate(previous.layerId, true)
                                }
                            }
                            9 -> {
                                if (previous != null) {
                                    // A non-image layer yields null here, so isTrue receives null
                                    // and the uri passed is null.
                                    val imageItem = previous as? EditorMenuImageItem
                                    val autoLightOn = BooleanUtils.isTrue(imageItem?.isAutoLightOn)
                                    activity.setLayerImage(previous.layerId,
                                        autoLightOn,
                                        imageItem?.autoLightUri)
                                }
                            }
                        }
                    }
                    // Buttons are refreshed only when a current state was found.
                    activity.updateUndoRedoButtons()
                }
            }
            else -> {
                val bundle3 = Bundle()
                Firebase.analytics.logEvent("TEMPLATE_EDITOR_CLICK_REDO", bundle3)
                // Redo moves the top of redoStates onto undoStates, then reads current() and
                // reapplies the change's item rather than its previous snapshot.
                var layerHistory2 = activity.viewModel().undoRedo
                if (!layerHistory2.redoStates.isEmpty()) {
                    layerHistory2.undoStates.add(layerHistory2.redoStates.pop())
                }
                layerHistory2.undoStates.peek()
                val current2 = layerHistory2.current() as UndoRedoLayerState?
                if (current2 != null) {
                    if (current2 is ResizeChange) {
                        val change2 = current2.result
                        // A resize is reapplied with its stored result unchanged, unlike undo,
                        // which builds the inverted result.
                        activity.applyResize(change2)
                    } else if (current2 is LayerChange) {
                        val type2 = current2.type
                        val item2 = current2.item
                        when (type2.ordinal) {
                            // Ordinal 0 re-adds and ordinal 1 removes, mirroring undo.
                            0 -> {
                                activity.getLayerPreview().addLayer(item2)
                                activity.binding.menuMain.addLayer(item2, current2.value)
                                activity.bringLayersToFront()
                                activity.launchLayerUpdate(item2.layerId, true)
                            }
                            1 -> {
                                activity.removeLayer(item2, false)
                            }
                            2 -> {
                                activity.updateLayer(nextLayer = item2, addToHistory = false)
                            }
                            3 -> {
                                activity.getLayerPreview().setLayerTransform(
                                    item2.layerId,
                                    item2.transformInfo
                                )
                            }
                            4 -> {
                                // Uses the same slot layout as undo, filled from item2, with no
                                // null check.
                                activity.applyLayerChanges(item2.layerId,
                                    null, item2.isShow, null, null, null,
                                    null, null, null, null)
                            }
                            5 -> {
                                activity.applyLayerChanges(item2.layerId,
                                    item2.isLocked, null, null, null, null,
                                    null, null, null, null)
                                activity.launchLayerUpdate(item2.layerId, true)
                            }
                            6 -> {
                                activity.applyLayerChanges(item2.layerId,
                                    null, null, item2.shadow, null, null,
                                    null, null, null, null)
                                activity.launchLayerUpdate(item2.layerId, true)
                            }
                            7 -> {
                                activity.applyLayerChanges(item2.layerId,
                                    null, null, null, item2.outline, null,
                                    null, null, null, null)
                                activity.launchLayerUpdate(item2.layerId, true)
                            }
                            8 -> {
                                activity.applyLayerChanges(item2.layerId,
                                    null, null, null, null, null,
                                    item2.adjusts, null, null, null)
                                activity.launchLayerUpdate(item2.layerId, true)
                            }
                            9 -> {
                                // A non-image item passes null to isTrue and a null uri, as in
                                // undo.
                                val booleanValue = BooleanUtils.isTrue(
                                    if (item2 is EditorMenuImageItem) item2.isAutoLightOn else null
                                )
                                activity.setLayerImage(item2.layerId, booleanValue,
                                    if (item2 is EditorMenuImageItem) {
                                        item2.autoLightUri
                                    } else {
                                        null
                                    })
                            }
                        }
                    }
                    activity.updateUndoRedoButtons()
                }
            }
        }
    }

    fun onBackgroundItemSelected(it: EditorMenuBackgroundItem) {
        when (kind) {
            3 -> {
                // Kind 3 swaps the current background item for the chosen one directly, without
                // launching a generation job.
                activity.updateLayer(activity.currentBackgroundItem(), it, true, true)
            }
            else -> {
                // Cancel the previous background job before starting a new one
                activity.scope?.cancel(null)
                // The returned Job is stored in activity.scope, so the next selection can cancel a
                // generation still in flight.
                activity.scope = activity.lifecycleScope.launch { GenerateBackgroundAction(activity, it).run() }
            }
        }
    }

    fun onLayerItemAction(it: EditorMenuItem) {
        when (kind) {
            // Kinds 2, 9, 12 and the else case (14) all call launchLayerUpdate with false; they
            // differ only in which source invoked them.
            2 -> {
                activity.launchLayerUpdate(
                    it.layerId, false
                )
            }
            8 -> {
                // Deletes with true, as invoke's kind 6 does.
                activity.removeLayer(it, true)
            }
            9 -> {
                val layerId = it.layerId
                activity.launchLayerUpdate(layerId, false)
            }
            12 -> {
                val layerId2 = it.layerId
                activity.launchLayerUpdate(layerId2, false)
            }
            13 -> {
                // Only the sixth slot, the transform, is filled, and it is tagged
                // ChangeType.TRANSFORM, which the undo and redo replays in onClick do not supply.
                activity.applyLayerChanges(it.layerId, null, null, null, null, it.transformInfo, null,
                    ChangeType.TRANSFORM, null, null)
            }
            else -> {
                val layerId3 = it.layerId
                activity.launchLayerUpdate(layerId3, false)
            }
        }
    }
}
