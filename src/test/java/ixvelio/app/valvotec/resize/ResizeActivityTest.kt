/*
 * These tests launch ResizeActivity with the ResizeData extra the editor sends. They check the
 * sizes offered, Fit and Fill, the custom size dialog, and the result intent. storeCustom writes a
 * ResizeCustomSize as JSON into the snap_edit preferences under RESIZE_CUSTOM_SIZE, with a
 * timestamp set back by ageMillis. The next open() then shows whether a stored custom size is
 * still offered.
 */
package ixvelio.app.valvotec.resize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import app.dialog.CustomSizeDialogFragment
import ixvelio.app.valvotec.data.ResizeCustomSize
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import json.JsonConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The resize screen opened with the editor's Intent: sizes offered, Fit/Fill, custom size, result. */
@RunWith(RobolectricTestRunner::class)
class ResizeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The canvas size, shown as "1000 × 500 px" and returned unchanged as the original in
     * ResizeResult.
     */
    private val original = AspectRatio(1000, 500)

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(): ResizeActivity {
        // As ResizeLauncher builds it: the canvas size, the background layer and the snapshot.
        val data = ResizeActivity.ResizeData(original, EditorMenuBackgroundItem(color = "#FF0000", title = "Background", layerId = 1), Uri.parse("file:///nonexistent.png"))
        val intent = Intent(app, ResizeActivity::class.java).putExtra("data", data)
        val activity = Robolectric.buildActivity(ResizeActivity::class.java, intent).setup().get()
        // Idles the main looper so the list of sizes is built before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun storeCustom(width: Int, height: Int, ageMillis: Long) {
        // commit writes synchronously, so the next open() reads the new value.
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("RESIZE_CUSTOM_SIZE",
            JsonConverter().toJson(ResizeCustomSize(width, height, System.currentTimeMillis() - ageMillis))).commit()
    }

    @Test
    fun pickingASizeAndFillReturnsTheResize() {
        val activity = open()
        val ids = activity.controller.items.map { it.id }
        // The original first, then the white templates (no custom size stored yet).
        assertEquals("Template_Original_Id", ids.first())
        // Compared as a set, so the order of the two white templates is not fixed.
        assertEquals(setOf("white_1", "white_2"), ids.drop(1).toSet())
        assertEquals("1000 × 500 px", activity.binding.tvImageSize.text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.binding.tvFill.performClick()
        assertTrue(activity.binding.tvFill.isSelected)
        assertFalse(activity.binding.tvFit.isSelected)

        val story = activity.controller.items.first { it.id == "white_2" }
        // Calls the controller's callback directly with the story template, as a tap on its cell
        // would.
        activity.controller.callback!!.invoke(story)
        assertEquals("1080 × 1920 px", activity.binding.tvImageSize.text.toString())

        activity.binding.tvDone.performClick()
        assertTrue(activity.binding.messageSuccess.isShown)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<ResizeActivity.ResizeResult>("data")
        // Fill was selected, so the mode is "FILL" and the new size is the story's 1080x1920.
        assertEquals(ResizeActivity.ResizeResult(original, AspectRatio(1080, 1920), "FILL"), result)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The success message stays up until the fake clock moves 3 s, after which the activity
        // finishes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun doneWithTheOriginalSizeReturnsNothing() {
        val activity = open()
        activity.binding.tvDone.performClick()
        // Choosing Done while the original size is still selected sets RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aCustomSizeIsAppliedAndOfferedFor24Hours() {
        val activity = open()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.binding.tvCustomSize.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomSizeDialogFragment>().single()
        (dialog.binding.wEdt as EditText).setText("100")
        dialog.binding.hEdt.setText("4032")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.binding.tvApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("100 × 4032 px", activity.binding.tvImageSize.text.toString())
        activity.binding.tvDone.performClick()
        assertEquals(AspectRatio(100, 4032), shadowOf(activity).resultIntent.getParcelableExtra<ResizeActivity.ResizeResult>("data")!!.newAspectRatio)

        // The next launch offers it right after the original.
        assertEquals("template_custom_100_4032", open().controller.items[1].id)
        // An entry 23 hours old is still offered; one 25 hours old is not.
        storeCustom(640, 480, Duration.ofHours(23).toMillis())
        assertEquals("template_custom_640_480", open().controller.items[1].id)
        storeCustom(640, 480, Duration.ofHours(25).toMillis())
        assertFalse(open().controller.items.any { it.id.startsWith("template_custom") })
        // Malformed JSON under the key gives no custom item, and opening the screen still works.
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("RESIZE_CUSTOM_SIZE", "{bad").commit()
        assertNull(open().controller.items.firstOrNull { it.id.startsWith("template_custom") })
    }
}
