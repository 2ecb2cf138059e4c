/*
 * Exercises the outline, shadow, transform and adjust sub menus on their own. Each menu is built
 * from a themed context, laid out at phone size, and driven by clicks and synthetic touch drags on
 * one text layer. Every menu reports changes through a callback or listener, and the test records
 * each report into a list. Done hands back the layer item with the last reported value. setItem is
 * what produces each menu's first report.
 */
package ixvelio.app.valvotec.effects

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.slider.SnapSlider
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustListener
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.EditorAdjustmentItemView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The effects sub menus of the layer editor, each inflated as the editor's layout holds it and given
 * a text layer as the editor gives it: the reported outline, shadow, transform and adjustments follow
 * the controls that are moved and tapped.
 */
@RunWith(RobolectricTestRunner::class)
class EffectsSubMenuTest {
    /**
     * The app theme is applied so that the menus' layouts can resolve their themed attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ValvoTec)
    private val attrs = Robolectric.buildAttributeSet().build()
    /**
     * Layer 7 has text size 60, a transform and one brightness adjust of 30. Every test hands this
     * same item to its menu.
     */
    private val text = EditorMenuTextItem(
        layerId = 7,
        textItem = TextItem("t", text = "Hello", textSize = 60f),
        transformInfo = LayerTransformInfo(imageWidth = 400, aspectWidth = 1000),
        adjusts = listOf(LayerAdjust("brightness", 30f))
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Idles the main looper and lays the view out at 1080×2400 twice, so work queued during the
     * first pass runs and is then laid out again.
     */
    private fun layout(view: View) {
        repeat(2) {
            ShadowLooper.idleMainLooper()
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 2400)
        }
    }

    /** Drags the slider's thumb from its start to [fraction] of its width and lets go. */
    private fun slide(slider: View, fraction: Float) {
        val down = SystemClock.uptimeMillis()
        val y = slider.height / 2f
        // All events share the same down time, so the slider treats them as one gesture.
        fun touch(action: Int, x: Float) = slider.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        // The press starts at x = 1, just inside the slider's start.
        touch(MotionEvent.ACTION_DOWN, 1f)
        touch(MotionEvent.ACTION_MOVE, slider.width * fraction)
        touch(MotionEvent.ACTION_UP, slider.width * fraction)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun outlineStartsAtTheTextDefaultAndFollowsTheSizeSlider() {
        val view = EditorSubMenuOutlineView(context, attrs)
        val reported = mutableListOf<LayerOutline>()
        view.callback = { _, outline -> reported.add(outline) }
        var done: EditorMenuItem? = null
        view.setDoneClickListener { done = it }
        layout(view)

        // 60 / 3 = 20, which is capped at 8, so the first report is the default outline at size 8.
        view.setItem(text)
        // A text layer without an outline gets the default one, its size a third of the text size, at most 8.
        assertEquals(listOf(LayerOutline.Default.copy(size = 8)), reported)

        slide(view.binding.sliderSize, 0.6f)
        val size = view.binding.sliderSize.value.toInt()
        // Sixty percent of the slider's width lands above the starting size of 8.
        assertTrue(size > 8)
        assertEquals(size, reported.last().size)
        // The drag changes only the size; the colour stays the default.
        assertEquals(LayerOutline.Default.color, reported.last().color)

        view.binding.viewTop.btnDone.performClick()
        assertEquals(reported.last(), done!!.outline)
        assertEquals(text.layerId, done!!.layerId)

        // Switching off reports None once; Done still hands back a visible outline.
        view.binding.viewTop.switchOnOff.performClick()
        assertEquals(LayerOutline.None, reported.last())
        val count = reported.size
        // Updating to None while the switch is already off adds no further report.
        view.updateOutline(LayerOutline.None)
        assertEquals(count, reported.size)
        view.binding.viewTop.btnDone.performClick()
        assertEquals(LayerOutline.Default, done!!.outline)
    }

    @Test
    fun shadowPresetsAndDirectionSlider() {
        val view = EditorSubMenuShadowView(context, attrs)
        val reported = mutableListOf<LayerShadow>()
        view.callback = { _, shadow -> reported.add(shadow) }
        var done: EditorMenuItem? = null
        view.setDoneClickListener { done = it }
        layout(view)

        view.setItem(text)
        // A text layer starts on the below-right preset at distance 10, and that preset's icon is
        // selected.
        assertEquals(listOf(LayerShadow.BelowRight.copy(distance = 10f)), reported)
        assertTrue(view.binding.icShadowBelowRight.isSelected)

        view.binding.icShadowBelow.performClick()
        assertEquals(LayerShadow.Below, reported.last())
        assertTrue(view.binding.icShadowBelow.isSelected && !view.binding.icShadowBelowRight.isSelected)
        // The Below preset moves the distance slider to 25.
        assertEquals(25f, view.binding.sliderDistance.value)

        // The direction slider runs -100..100; a quarter of its width is -50.
        slide(view.binding.sliderDirection, 0.25f)
        val direction: SnapSlider = view.binding.sliderDirection
        assertEquals(direction.value, reported.last().direction)
        assertTrue(direction.value < 0)
        // Moving the direction keeps the preset's distance of 25.
        assertEquals(25f, reported.last().distance)

        view.binding.viewTop.btnDone.performClick()
        assertEquals(reported.last(), done!!.shadow)
    }

    @Test
    fun transformRotatesAndFlipsAcrossTheTurnedAxes() {
        val view = EditorSubMenuTransformView(context, attrs)
        val reported = mutableListOf<LayerTransformInfo>()
        view.callback = { reported.add(it.transformInfo) }
        var done: EditorMenuItem? = null
        view.setDoneClickListener { done = it }
        layout(view)
        view.setItem(text)

        view.binding.transform90.performClick()
        assertEquals(90f, reported.last().rotation)
        // After a quarter turn a horizontal flip mirrors the layer's own y axis, a vertical one its x axis.
        view.binding.transformFlipHorizontal.performClick()
        assertEquals(listOf(1f, -1f), listOf(reported.last().scaleX, reported.last().scaleY))
        view.binding.transformFlipVertical.performClick()
        assertEquals(listOf(-1f, -1f), listOf(reported.last().scaleX, reported.last().scaleY))
        view.binding.transform90.performClick()
        view.binding.transformFlipHorizontal.performClick()
        // At 180 degrees a horizontal flip acts on x again, so scaleX goes from -1 back to 1 while
        // scaleY stays -1.
        assertEquals(listOf(180f, 1f, -1f), listOf(reported.last().rotation, reported.last().scaleX, reported.last().scaleY))

        view.binding.viewTop.btnDone.performClick()
        assertEquals(reported.last(), done!!.transformInfo)

        // Reset reports the layer's starting transform, undoing every turn and flip made above.
        view.binding.viewTop.btnReset.performClick()
        assertEquals(text.transformInfo, reported.last())
    }

    @Test
    fun adjustSliderReportsTheSelectedItemsValueAndTheSwitchClearsAndRestores() {
        val view = EditorSubmenuAdjustView(context, attrs)
        val previews = mutableListOf<List<LayerAdjust>>()
        val applied = mutableListOf<List<LayerAdjust>>()
        view.setAdjustListener(object : AdjustListener {
            override fun onAdjustPreview(item: EditorMenuItem, adjusts: List<LayerAdjust>) { previews.add(adjusts) }
            override fun onAdjust(item: EditorMenuItem, adjusts: List<LayerAdjust>) { applied.add(adjusts) }
        })
        view.setItem(text)
        layout(view)

        // The layer's brightness 30 is restored; choosing brightness shows it on the slider.
        val list = view.findViewById<RecyclerView>(R.id.menu)!!
        // Rows are matched by their title text among the laid-out list's children.
        val brightness = (0 until list.childCount).map { list.getChildAt(it) as EditorAdjustmentItemView }
            .first { it.title == context.getString(R.string.editor_tool_adjustment_brightness) }
        brightness.binding.rootView.performClick()
        ShadowLooper.idleMainLooper()
        val slider = view.findViewById<SnapSlider>(R.id.slider)!!
        assertEquals(30f, slider.value)

        slide(slider, 0.75f)
        // The drag sends previews, and the latest applied list matches the slider's final value.
        assertTrue(previews.isNotEmpty())
        val value = applied.last().first { it.id == "brightness" }.value
        assertEquals(slider.value, value)
        assertTrue(value > 30f)
        assertEquals(100f, applied.last().first { it.id == "opacity" }.value)
        // Each applied list carries every adjust item, seven in all, not only the changed one;
        // opacity keeps its 100.
        assertEquals(7, applied.last().size)

        val switch = view.findViewById<View>(R.id.switch_on_off) as com.google.android.material.switchmaterial.SwitchMaterial
        switch.performClick()
        // Switching off applies an empty list.
        assertEquals(emptyList<LayerAdjust>(), applied.last())
        switch.performClick()
        // Switching back on restores the values held before, including the dragged brightness.
        assertEquals(value, applied.last().first { it.id == "brightness" }.value)
    }
}
