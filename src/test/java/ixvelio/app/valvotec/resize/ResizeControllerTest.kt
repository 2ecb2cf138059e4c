/*
 * This test hosts ResizeController on an EpoxyRecyclerView in a bare FragmentActivity and sets its
 * items, callback and selected template. It reads the generated ResizeAspectItemViewModel_ models
 * for their maxDimension ratio string and itemSelected flag. It then lays the list out and clicks
 * a real cell to check that the tap reaches the callback and moves the selection.
 */
package ixvelio.app.valvotec.resize

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.resize.ResizeAspectItemViewModel_
import ixvelio.app.valvotec.screen.editor.resize.ResizeController
import ixvelio.app.valvotec.screen.editor.resize.ResizeItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The resize sizes list: one cell per size, cells as tall as the narrowest size (at most 4:1), a tap selects. */
@RunWith(RobolectricTestRunner::class)
class ResizeControllerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * At 3000 by 100 this is far wider than any other size, and it must not set the cell ratio.
     */
    private val original = Template(id = "Template_Original_Id", aspectRatio = AspectRatio(3000, 100))
    private val square = Template(id = "square", title = "Square", aspectRatio = AspectRatio(1080, 1080))
    private val story = Template(id = "story", title = "Story", aspectRatio = AspectRatio(1080, 1920))
    /**
     * At 100 by 4032 the ratio is about 0.025, below the 1:4 limit.
     */
    private val tall = Template(id = "tall", aspectRatio = AspectRatio(100, 4032))

    private fun models(controller: ResizeController) =
        controller.adapter.copyOfModels.map { it as ResizeAspectItemViewModel_ }

    @Test
    fun cellsFollowTheNarrowestSizeAndATapSelects() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = EpoxyRecyclerView(activity)
        activity.setContentView(list)
        val controller = ResizeController()
        list.setController(controller)
        var picked: Template? = null
        controller.items = listOf(original, square, story)
        controller.callback = { picked = it }
        controller.selectedTemplate = original
        // Idling builds the models from the items and the selection set above.
        shadowOf(Looper.getMainLooper()).idle()

        // The original (3000 wide) takes no part: the story's 0.5625 sets the cell ratio.
        assertEquals(listOf("56:100"), models(controller).map { it.maxDimension }.distinct())
        assertEquals(listOf(true, false, false), models(controller).map { it.itemSelected })

        // Measuring with 0 specs and laying out at 1080 by 600 creates the child views, so
        // getChildAt can find them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 600)
        // Child 2 is the story, after the original at 0 and the square at 1.
        val cell = list.getChildAt(2) as ResizeItemView
        assertEquals("Story", (cell.binding.titleView as android.widget.TextView).text.toString())
        cell.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(story, picked)
        // The tap moves the selection from the original to the story.
        assertEquals(listOf(false, false, true), models(controller).map { it.itemSelected })

        controller.items = listOf(original, tall)
        shadowOf(Looper.getMainLooper()).idle()
        // 100 by 4032 is narrower than 1:4, so the cells stop at 25:100.
        assertTrue(models(controller).all { it.maxDimension == "25:100" })
    }
}
