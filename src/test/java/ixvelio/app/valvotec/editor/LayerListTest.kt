package ixvelio.app.valvotec.editor

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuItemImageViewModel
import ixvelio.app.valvotec.screen.editor.main.menu.main.MenuControllerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The editor's layer list (EditorMenuMainView and its controller): rows, hide/lock taps, order. */
@RunWith(RobolectricTestRunner::class)
class LayerListTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ValvoTec)
    private val menu = EditorMenuMainView(context, Robolectric.buildAttributeSet().build())
    private val controller = menu.layerItemController
    private val image = EditorMenuImageItem(Uri.parse("file:///tmp/a.png"), "Photo", 11)
    private val text = EditorMenuTextItem(12, TextItem("t", text = "Hello"))

    init {
        // no change animations, so the list's children are the current rows only
        menu.findViewById<RecyclerView>(R.id.rcv_layer)!!.itemAnimator = null
    }

    private fun rows(): List<View> {
        ShadowLooper.idleMainLooper()
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        val list = menu.findViewById<ViewGroup>(R.id.rcv_layer)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun iconColor(row: View, id: Int) =
        (row.findViewById<ImageView>(id)!!.drawable as GradientDrawable).color!!.defaultColor

    private fun titles() = rows().map { it.findViewById<TextView>(R.id.title)!!.text.toString() }

    @Test
    fun showsLayersAboveTheBackgroundAndTogglesHideAndLock() {
        controller.backgroundItem = EditorMenuBackgroundItem(color = "#FF0000", title = "Background", layerId = 10)
        controller.addLayer(image)
        controller.addLayer(text)
        assertEquals(listOf("Hello", "Photo", "Background"), titles())

        val tapped = mutableListOf<EditorMenuItem>()
        controller.callbacks = { _, item -> tapped.add(item) }
        rows()[1].findViewById<ImageView>(R.id.ic_eye)!!.performClick()
        rows()[1].findViewById<ImageView>(R.id.ic_lock)!!.performClick()
        assertFalse(tapped[0].isShow)
        assertTrue(tapped[1].isLocked && !tapped[1].isShow)
        // the row now shows the hidden eye (grey) and the closed lock (red)
        assertEquals(0xFFBDBDBD.toInt(), iconColor(rows()[1], R.id.ic_eye))
        assertEquals(0xFFC62828.toInt(), iconColor(rows()[1], R.id.ic_lock))
        // a tap on the row itself hands on the layer unchanged
        rows()[0].performClick()
        assertEquals(text, tapped[2])
    }

    @Test
    fun ordersLayersByFrontBackAndDrag() {
        val third = image.copy(layerId = 13, title = "Sticker")
        controller.addLayer(image)
        controller.addLayer(text)
        controller.addLayer(third)
        assertEquals(listOf(third, text, image), controller.items)
        controller.bringToBack(third)
        controller.bringToFront(image)
        assertEquals(listOf(image, text, third), controller.items)
        assertEquals(2, controller.indexOf(third))

        var restacked = 0
        MenuControllerHolder(controller) { restacked++ }.onModelMoved(0, 2, EditorMainMenuItemImageViewModel().item(image), rows()[0])
        assertEquals(listOf(text, third, image), controller.items)
        assertEquals(1, restacked)
        controller.removeLayer(third)
        assertEquals(listOf("Hello", "Photo", ""), titles())
    }

    @After
    fun tearDown() {
        stopKoin()
    }
}
