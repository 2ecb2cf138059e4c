/*
 * Tests the layer editor's layers through touch events sent into the activity's window, so they
 * reach views by the same hit-testing a finger would. Each test opens the editor from home against
 * a server started with the test instance. tearDown closes the editors before stopping that
 * server, because closeEditors waits for layer images still loading from it. touch keeps the last
 * ACTION_DOWN time in down, so every event of a gesture must follow its DOWN. rows, row and
 * layerView read the menu list and the preview back by title and by layer id.
 */
package ixvelio.app.valvotec.editor

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import layer.wrapper.LayerWrapperView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/** The editor's layers as a user reaches them: the layer list in the main menu, and touches on the preview. */
@RunWith(RobolectricTestRunner::class)
class EditorLayersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance per test, so each test starts its own server on port 8089 here
     * and stops it in tearDown.
     */
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()
    private lateinit var editor: LayerEditorActivity
    /**
     * Time of the current gesture's ACTION_DOWN, reused as the down time of that gesture's later
     * events.
     */
    private var down = 0L

    @After
    fun tearDown() {
        closeEditors()
        server.stop()
        stopKoin()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A touch sent through the window at points given in [view]'s coordinates (one point a finger). */
    private fun touch(view: View, action: Int, vararg points: Pair<Float, Float>) {
        if (action == MotionEvent.ACTION_DOWN) down = SystemClock.uptimeMillis()
        // View coordinates are offset by the view's position in the window, because the event is
        // dispatched to the decor view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Pointer ids run 0..n-1 in the order the points are given, so a second finger keeps id 1
        // across events.
        val ids = points.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = points.map { (x, y) -> MotionEvent.PointerCoords().apply { this.x = at[0] + x; this.y = at[1] + y; pressure = 1f; size = 1f } }
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points.size, ids.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0)
        editor.window.decorView.dispatchTouchEvent(event)
        // Advances the clock 10 ms so consecutive events get distinct times and handlers with
        // short delays run.
        idle(10)
    }

    private fun tap(view: View, x: Float, y: Float) {
        touch(view, MotionEvent.ACTION_DOWN, x to y)
        touch(view, MotionEvent.ACTION_UP, x to y)
        // Half a second lets the tap's delayed selection and any menu switch finish.
        idle(500)
    }

    private fun rows(): List<View> {
        // Idling first lets pending adapter updates lay out before the children are read.
        idle()
        val list = editor.binding.menuMain.findViewById<ViewGroup>(R.id.rcv_layer)!!
        // Only laid-out children are returned, which is every row while the list fits on screen.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Throws if no row carries that title.
     */
    private fun row(title: String) = rows().first { it.findViewById<TextView>(R.id.title)!!.text == title }

    /**
     * Reads the fill colour of the icon's GradientDrawable and fails if the icon uses another
     * drawable type.
     */
    private fun iconColor(row: View, id: Int) = (row.findViewById<ImageView>(id)!!.drawable as GradientDrawable).color!!.defaultColor

    private fun layerView(id: Int) = editor.getLayerPreview().layerContainerView.findViewById<LayerWrapperView>(id)!!

    @Test
    fun theLayerListSelectsHidesLocksAndReordersByDrag() {
        editor = openEditorFromHome().get()
        val image = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        val text = editor.getLayerItems().filterIsInstance<EditorMenuTextItem>().single()
        val (front, back) = editor.getLayerItems()
        // Two layers plus the background make three rows, with the background last at index 2.
        assertEquals(listOf(3, 2), listOf(rows().size, rows().indexOf(row(editor.getString(R.string.common_background)))))

        // a row selects its layer in the preview and opens that layer's menu
        row("Happy Birthday").performClick()
        idle(200)
        assertTrue(layerView(text.layerId).isSelected)
        assertTrue(editor.binding.menuText.isShown)
        // A click on the area around the preview clears the selection and returns to the main
        // menu's layer list.
        editor.binding.previewArea.performClick() // a tap beside the preview goes back to the list
        idle()

        row(image.title).findViewById<View>(R.id.ic_eye)!!.performClick()
        assertFalse(editor.findLayerById(image.layerId)!!.isShow)
        assertFalse(layerView(image.layerId).isShown)
        row("Happy Birthday").findViewById<View>(R.id.ic_lock)!!.performClick()
        assertTrue(editor.findLayerById(text.layerId)!!.isLocked)
        assertFalse(layerView(text.layerId).isEnabled)
        // the rows show the hidden eye (grey) and the closed lock (red)
        assertEquals(0xFFBDBDBD.toInt(), iconColor(row(image.title), R.id.ic_eye))
        assertEquals(0xFFC62828.toInt(), iconColor(row("Happy Birthday"), R.id.ic_lock))
        // Undo takes back the most recent change first, so the lock goes before the hide.
        editor.binding.undo.performClick()
        assertFalse(editor.findLayerById(text.layerId)!!.isLocked)
        editor.binding.undo.performClick()
        assertTrue(editor.findLayerById(image.layerId)!!.isShow)
        assertTrue(layerView(image.layerId).isShown)
        idle(200) // undoing the lock selected the layer, so back to the list
        editor.binding.previewArea.performClick()

        // a long press on the front layer's row, dragged below the next row, puts that layer behind it
        val frontRow = rows()[0]
        val list = frontRow.parent as View
        val x = list.width / 2f
        val y = frontRow.bottom - frontRow.height / 4f // below the menu's top strip, which resizes the menu
        touch(list, MotionEvent.ACTION_DOWN, x to y)
        // Holding still for a second passes the long-press timeout, which starts the drag.
        idle(1000)
        // Four moves of half a row each take the finger two rows down, past the middle of the next
        // row.
        for (step in 1..4) touch(list, MotionEvent.ACTION_MOVE, x to y + step * frontRow.height / 2f)
        touch(list, MotionEvent.ACTION_UP, x to y + 2 * frontRow.height)
        idle(500)
        // The list runs front first, so after the drop the former back layer comes first.
        assertEquals(listOf(back.layerId, front.layerId), editor.getLayerItems().map { it.layerId })
        val container = editor.getLayerPreview().layerContainerView
        // A higher child index is drawn later, so the former back layer now draws over the former
        // front one.
        assertTrue(container.indexOfChild(layerView(back.layerId)) > container.indexOfChild(layerView(front.layerId)))
    }

    @Test
    fun aTapSelectsAPreviewLayerAndGesturesMoveScaleAndRotateIt() {
        editor = openEditorFromHome().get()
        val text = editor.getLayerItems().filterIsInstance<EditorMenuTextItem>().single()
        val layer = layerView(text.layerId)
        val container = editor.getLayerPreview().layerContainerView
        val start = editor.getLayerTransformInfo(text.layerId)!!
        // mainView's position and size are in the container's coordinates, so this is the layer's
        // centre in the form touch() expects.
        val cx = layer.mainView.x + layer.mainView.width / 2f
        val cy = layer.mainView.y + layer.mainView.height / 2f

        tap(container, cx, cy)
        assertTrue(layer.isSelected)
        assertTrue(editor.binding.menuText.isShown)

        // one finger drags it a tenth of the preview to the right: one undo step
        val dx = container.width / 10f
        touch(container, MotionEvent.ACTION_DOWN, cx to cy)
        touch(container, MotionEvent.ACTION_MOVE, cx + dx / 2 to cy)
        touch(container, MotionEvent.ACTION_MOVE, cx + dx to cy)
        touch(container, MotionEvent.ACTION_UP, cx + dx to cy)
        // centerX is a fraction of the preview width, so moving a tenth of the width adds 0.1.
        assertEquals(start.centerX + 0.1f, editor.getLayerTransformInfo(text.layerId)!!.centerX, 0.01f)
        editor.binding.undo.performClick()
        idle()
        assertEquals(start.centerX, editor.getLayerTransformInfo(text.layerId)!!.centerX, 0.01f)

        // two fingers spread to twice their distance, then turn a quarter
        val d = 5f
        touch(container, MotionEvent.ACTION_DOWN, cx to cy)
        // The mask marks pointer index 1 as the finger that went down; it starts 5 pixels right of
        // the first finger.
        touch(container, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx to cy, cx + d to cy)
        // The second finger moves to 10 pixels away, doubling the distance between the fingers,
        // which doubles the scale.
        touch(container, MotionEvent.ACTION_MOVE, cx to cy, cx + 2 * d to cy)
        // Moving the second finger from directly right of the first to directly below it turns the
        // line between them by 90 degrees, while the distance stays 10 and the scale is unchanged.
        touch(container, MotionEvent.ACTION_MOVE, cx to cy, cx to cy + 2 * d)
        touch(container, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx to cy, cx to cy + 2 * d)
        touch(container, MotionEvent.ACTION_UP, cx to cy)
        val info = editor.findLayerById(text.layerId)!!.transformInfo
        assertEquals(start.scaleX * 2, info.scaleX, 0.01f)
        assertEquals(start.rotation + 90f, info.rotation, 0.5f)

        // locked from the list, the selected layer stays put
        editor.binding.previewArea.performClick()
        row("Happy Birthday").findViewById<View>(R.id.ic_lock)!!.performClick()
        val locked = editor.getLayerTransformInfo(text.layerId)!!
        tap(container, cx, cy)
        assertTrue(layer.isSelected)
        touch(container, MotionEvent.ACTION_DOWN, cx to cy)
        touch(container, MotionEvent.ACTION_MOVE, cx + dx to cy)
        touch(container, MotionEvent.ACTION_UP, cx + dx to cy)
        // The whole transform is compared, so position, scale and rotation must all stay unchanged
        // while the layer is locked.
        assertEquals(locked, editor.getLayerTransformInfo(text.layerId))
    }
}
