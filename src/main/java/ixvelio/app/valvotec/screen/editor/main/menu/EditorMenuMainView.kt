/*
 * A menu panel that shows layer items in an Epoxy RecyclerView through a lazily created
 * controller. Its buttons forward clicks to nullable callbacks that the owner sets. addLayer
 * inserts through the controller, then scrolls to the new position in the view's coroutine scope.
 * Drag-to-reorder and swipe handling are installed only when their setters are called, and each is
 * limited to the image and text item models.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyTouchHelper
import kotlinx.coroutines.launch
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.databinding.EditorMenuMainBinding
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuItemImageViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuItemTextViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.main.MenuControllerHolder
import ixvelio.app.valvotec.screen.editor.main.menu.main.MenuStateHolder
import clicks.setOnSafeClick as setOnSingleClickListener
import utils.viewScope

class EditorMenuMainView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout's views directly under this view.
     */
    private val binding = EditorMenuMainBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Read when a click arrives, so callbacks may be set after init; while null, the click does
     * nothing.
     */
    var resizeCallback: (() -> Any?)? = null
    var insertCallback: (() -> Any?)? = null

    fun addLayer(layer: EditorMenuItem, index: Int?) {
        // Out-of-range positions fall back to the top of the list
        val idx = index?.takeIf { it in 0..layerItemController.items.size } ?: 0
        layerItemController.addLayer(layer, idx)
        viewScope(this).launch {
            binding.rcvLayer.scrollToPosition(idx)
        }
    }


    val layerItemController: EditorMainMenuEpoxyController by lazy { EditorMainMenuEpoxyController() }

    fun setDraggingListener(
        callback: () -> Any?
    ) {

        // MenuControllerHolder wraps the controller, and the given callback is run from it after a
        // drag.
        EpoxyTouchHelper.initDragging(layerItemController)
            .withRecyclerView(binding.rcvLayer)
            .forVerticalList()
            .withTargets(
                EditorMainMenuItemImageViewModel::class.java,
                EditorMainMenuItemTextViewModel::class.java
            )
            .andCallbacks(MenuControllerHolder(layerItemController) { callback() })
    }


    fun setSwipeLeftListener(
        callback: (Int) -> Unit
    ) {

        // Both left and right swipes are enabled here; the Int passed on to callback comes from
        // MenuStateHolder.
        EpoxyTouchHelper.initSwiping(binding.rcvLayer)
            .leftAndRight()
            .withTargets(
                EditorMainMenuItemImageViewModel::class.java,
                EditorMainMenuItemTextViewModel::class.java
            )
            .andCallbacks(MenuStateHolder { callback(it) })



    }





    init {


        binding.rcvLayer.apply {

            setController(layerItemController)


            binding.btnInsert.setOnSingleClickListener { insertCallback?.invoke() }
            binding.btnResize.setOnSingleClickListener { resizeCallback?.invoke() }
            binding.btnAddText.setOnSingleClickListener { addTextCallback?.invoke() }


        }
    }




    /**
     * Declared after init, but the click lambda reads it only when clicked, so the order does not
     * matter.
     */
    var addTextCallback: (() -> Any?)? = null
}
