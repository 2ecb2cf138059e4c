/*
 * Routes two-argument editor callbacks to the activity, with the constructor's mode deciding how
 * the pair is cast and handled. Modes 0, 1, 4 and any value outside 0 to 7 treat the pair as a
 * clicked view and menu item and dispatch on the view id in onItemClick. Modes 2, 3, 5, 6 and 7
 * handle image color, the more-options menu, outline, canvas taps and shadow directly in invoke.
 * Many branches log a Firebase analytics event before calling the activity.
 */
package app.editor.layer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import history.LayerAction as ChangeType
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.assetType
import extensions.withLocked
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

// Each mode value selects a separate layer editor callback.
class LayerMenuClickListener(private val activity: LayerEditorActivity, val mode:Int): (Any?, Any?) -> Unit {
  /**
   * The mode is checked again here. Mode 0 covers background options, 4 visibility and lock, and 1
   * image options. Any other value reaches the text branch, and invoke only sends values outside 0
   * to 7 there.
   */
  private fun onItemClick(v: View, item: EditorMenuItem) {
    when (mode) {
    0 -> when (v.id) {
      // Deleting the background removes no layer. It replaces the current background with a fresh
      // item that keeps the preview's background id and the default title, with both flags true.
      R.id.option_delete -> {
        Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_DELETE", Bundle())
        val layerId = activity.getLayerPreview().backgroundId
        val backgroundItem =
          EditorMenuBackgroundItem(
            layerId = layerId,
            title = activity.getString(R.string.common_background)
          )
        activity.updateLayer(activity.currentBackgroundItem(), backgroundItem, true, true)
      }

      R.id.btn_replace -> {
        activity.showBackgroundPicker()
      }

      else -> {
        activity.onLayerOptionClick(v, item)
      }
    }
    // Eye and lock toggle state on the item. Any other tap logs the asset type and launches an
    // update for that layer with false.
    4 -> when (v.id) {
      R.id.ic_eye -> {
        activity.toggleLayerVisibility(item)
      }

      R.id.ic_lock -> {
        activity.toggleLayerLock(item)
      }

      else -> {
        Firebase.analytics.logEvent(
          "TEMPLATE_EDITOR_CLICK_ASSET",
          bundleOf("asset_type" to item.assetType())
        )
        activity.launchLayerUpdate(item.layerId, false)
      }
    }
    1 -> when (v.id) {
      R.id.btn_replace, R.id.btn_sample_replace -> {
        Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_REPLACE", Bundle())
        // A non-image item still opens the picker, with null in place of the item.
        val imageItem = when (item) {
          is EditorMenuImageItem -> {
            item
          }

          else -> null
        }
        activity.showImagePicker(imageItem)
      }

      R.id.option_adjust -> {
        activity.openAdjustMenu(item)
      }

      R.id.btn_auto_light -> {
        val layerId = item.layerId
        // This button needs an image item. When auto light is on, it is turned off by setting the
        // layer image with false and an AUTO_LIGHT change type.
        if ((item as EditorMenuImageItem).isAutoLightOn) {
          val changeType = ChangeType.AUTO_LIGHT
          activity.setLayerImage(layerId, false, type = changeType)
        } else {
          // The layer is read again by id, and its autoLightUri, not the clicked item's, decides
          // what happens. A missing or non-image layer makes this cast throw.
          val imageMenuItem = activity.findLayerById(item.layerId) as EditorMenuImageItem
          // With no stored auto-light result, the view model runs the auto-light edit on the image
          // uri. Otherwise setLayerImage is called with true.
          if (imageMenuItem.autoLightUri == null) {
            activity.viewModel().autoLightEdit(
              uri = imageMenuItem.uri,
              layerId = imageMenuItem.layerId
            )
          } else {
            val changeType = ChangeType.AUTO_LIGHT
            activity.setLayerImage(imageMenuItem.layerId, true, type = changeType)
          }
        }
      }

      else -> {
        activity.onLayerOptionClick(v, item)
      }
    }
    else -> when (v.id) {
      // Edit text and alignment open the text dialog without the second argument, and style passes
      // true.
      R.id.option_edit_text -> {
        Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_EDIT_TEXT", Bundle())
        activity.showAddTextDialog(item as EditorMenuTextItem)
      }

      R.id.option_style -> {
        Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_STYLE", Bundle())
        activity.showAddTextDialog(item as EditorMenuTextItem, true)
      }

      R.id.option_alignment -> {
        Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_ALIGN", Bundle())
        activity.showAddTextDialog(item as EditorMenuTextItem)
      }

      R.id.option_adjust -> {
        activity.openAdjustMenu(item)
      }

      else -> {
        activity.onLayerOptionClick(v, item)
      }
    }
    }
  }

  /**
   * Each mode casts the pair its own way, so the caller must match it. For example, mode 3 needs a
   * View and an Int layer id, and a mismatch throws ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    when (mode) {
    0 -> onItemClick(p1 as View, p2 as EditorMenuItem)
    1 -> onItemClick(p1 as View, p2 as EditorMenuItem)
    2 -> {
      val item = p1 as EditorMenuImageItem
      val color = p2 as String
      val layerId = item.layerId
      // The layer is fetched again by id. If it is gone or is not an image, the as? cast yields
      // null and nothing changes. Otherwise only the color is replaced, and the change goes to
      // history.
      val imageMenuItem = activity.findLayerById(layerId = layerId) as? EditorMenuImageItem
      if (imageMenuItem != null) {
        activity.updateLayer(previousLayer = imageMenuItem, nextLayer = imageMenuItem.copy(
          color = color
        ),
          addToHistory = true
        )
      }
    }
    // More-options actions. An unknown layer id or an unmatched view id does nothing.
    3 -> {
      val v = p1 as View
      val layerId = p2 as Int
      val layerItem = activity.findLayerById(layerId = layerId)
      if (layerItem != null) {
        when (v.id) {
          R.id.tv_bring_back -> {
            Firebase.analytics.logEvent("LAYER_EDITOR_MORE_CLICK_SEND_BACK", Bundle())
            // Send-back and bring-front both reorder in the layer controller first, then call
            // bringLayersToFront on the activity.
            activity.getLayerController().bringToBack(layerItem)
            activity.bringLayersToFront()
          }

          R.id.tv_duplicate -> {
            Firebase.analytics.logEvent("LAYER_EDITOR_MORE_CLICK_DUPLICATE", Bundle())
            activity.duplicateLayer(layerItem)
          }

          R.id.tv_bring_front -> {
            Firebase.analytics.logEvent("LAYER_EDITOR_MORE_CLICK_BRING_FRONT", Bundle())
            activity.getLayerController().bringToFront(layerItem)
            activity.bringLayersToFront()
          }

          R.id.tv_delete -> {
            Firebase.analytics.logEvent("LAYER_EDITOR_MORE_CLICK_DELETE", Bundle())
            activity.removeLayer(layerItem, true)
          }

          R.id.tv_lock -> {
            // Lock flips the flag on a copy, so a locked layer yields a copy with isLocked false.
            // It toggles with that copy, then launches an update with true.
            val updateLayer = layerItem.withLocked(!layerItem.isLocked)
            activity.toggleLayerLock(updateLayer)
            activity.launchLayerUpdate(layerId = updateLayer.layerId, true)
          }
        }
      }
    }
    4 -> onItemClick(p1 as View, p2 as EditorMenuItem)
    // Outline here and shadow in mode 7 both go through applyLayerChanges, each with its matching
    // history type.
    5 -> {
      val layer = p1 as EditorMenuItem
      activity.applyLayerChanges(
        layer.layerId,
        outline = p2 as LayerOutline,
        history = ChangeType.OUTLINE
      )
    }
    // A selected view ends editing and a long press edits the view. A plain tap treats the view id
    // as the layer id and launches its update.
    6 -> {
      val v = p1 as View
      val isLongClick = p2 as Boolean
      if (v.isSelected) {
        activity.finishEditing()
      } else if (isLongClick) {
        activity.editLayer(v)
      } else {
        val layerId = v.id
        activity.launchLayerUpdate(layerId, false)
        // Analytics is logged only when the id resolves to a layer, but the update above runs
        // either way.
        val item = activity.findLayerById(layerId = v.id)
        if (item != null) {
          Firebase.analytics.logEvent(
            "LAYER_EDITOR_LAUNCH",
            bundleOf("asset_type" to item.assetType())
          )
        }
      }
    }
    7 -> {
      val layer = p1 as EditorMenuItem
      activity.applyLayerChanges(
        layer.layerId,
        shadow = p2 as LayerShadow,
        history = ChangeType.SHADOW
      )
    }
    else -> onItemClick(p1 as View, p2 as EditorMenuItem)
    }
  }
}
