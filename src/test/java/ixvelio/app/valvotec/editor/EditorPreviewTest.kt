package ixvelio.app.valvotec.editor

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.editor.layer2.TextLayerView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView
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

/** The editor preview: a layer drawn from its item, selected, dragged by touch (one transform reported), locked layers stay put. */
@RunWith(RobolectricTestRunner::class)
class EditorPreviewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ValvoTec)
    private val preview = EditorPreviewView(context, Robolectric.buildAttributeSet().build())
    private val text = EditorMenuTextItem(
        layerId = View.generateViewId(),
        textItem = TextItem("t", text = "Hello", textSize = 60f),
        transformInfo = LayerTransformInfo(imageWidth = 400, aspectWidth = 1000)
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun layout() {
        repeat(2) {
            ShadowLooper.idleMainLooper()
            preview.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            preview.layout(0, 0, 1000, 1000)
        }
    }

    private fun touch(action: Int, x: Float, y: Float, down: Long) =
        preview.binding.touchView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun drag(fromX: Float, fromY: Float, dx: Float) {
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, fromX, fromY, down)
        touch(MotionEvent.ACTION_MOVE, fromX + dx / 2, fromY, down)
        touch(MotionEvent.ACTION_MOVE, fromX + dx, fromY, down)
        touch(MotionEvent.ACTION_UP, fromX + dx, fromY, down)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSelectedLayerMovesByDragAndReportsOneTransform() {
        preview.addLayer(text)
        layout()
        val layer = preview.layerContainerView.findViewById<TextLayerView>(text.layerId)!!
        assertTrue(layer.bitmap != null)
        val reported = mutableListOf<Pair<LayerTransformInfo, LayerTransformInfo>>()
        preview.onTransformListener = { id, start, end -> if (id == text.layerId) reported.add(start to end) }

        preview.selectLayer(text.layerId)
        drag(500f, 500f, 100f)

        val info = preview.getLayerTransformInfo(text.layerId)!!
        assertEquals(0.6f, info.centerX, 0.02f)
        assertEquals(0.5f, info.centerY, 0.02f)
        assertEquals(1, reported.size)
        assertEquals(0.5f, reported[0].first.centerX, 0.02f)
        assertEquals(0.6f, reported[0].second.centerX, 0.02f)
    }

    @Test
    fun aLockedLayerIsNotMovedAndATapReportsTheLayer() {
        preview.addLayer(text.copy(isLocked = true))
        layout()
        val tapped = mutableListOf<Pair<View, Boolean>>()
        preview.onSingTapListener = { view, long -> tapped.add(view to long) }

        preview.selectLayer(text.layerId)
        drag(500f, 500f, 100f)
        assertEquals(0.5f, preview.getLayerTransformInfo(text.layerId)!!.centerX, 0.02f)

        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, 500f, 500f, down)
        touch(MotionEvent.ACTION_UP, 500f, 500f, down)
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(text.layerId, tapped.single().first.id)
        assertFalse(tapped.single().second)
    }
}
