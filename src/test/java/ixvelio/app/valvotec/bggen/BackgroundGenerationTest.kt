/*
 * Exercises BackgroundGenerationActivity against a StandInServer on port 8089. The tests cover
 * reaching the screen from the cutout home's card, generating backgrounds in batches of four,
 * applying a result into the editor, sending premium styles to the plans screen, a failing
 * request, and the output size rule of generateBackground. The input is a removal result whose
 * cutout and mask PNGs the test writes under filesDir/images. Work runs on background threads and
 * hands results back through the main looper. The tests therefore poll with a local waitFor that
 * keeps idling the looper, and generated wraps a suspend call in the same loop.
 */
package ixvelio.app.valvotec.bggen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.valvotec.screen.backgroundgeneration.GenerateBackgroundItemView
import ixvelio.app.valvotec.screen.backgroundgeneration.GenerateMoreView
import ixvelio.app.valvotec.home.openCutoutHome
import ixvelio.app.valvotec.screen.home.view.HomeTemplateGenerateBackgroundView
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.editor.awaitEditor
import ixvelio.app.valvotec.editor.reportOpenGlEs2
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import app.dialog.InfoDialogFragment
import ixvelio.app.valvotec.editor.closeEditors
import ixvelio.app.valvotec.editor.closedAtEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File

/** The AI background screen from the cutout home's "Generate background" card: four styles at a time through api/bgen/v1. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundGenerationTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Started when the test class is instantiated, and JUnit makes a new instance per test, so
     * each test gets a fresh server that tearDown stops.
     */
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        closeEditors()
        server.stop()
        stopKoin()
    }

    /**
     * Polls the condition every 20 ms, draining the main looper each time so posted results
     * arrive. It fails with the given name after 60 seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** A removal result as the app writes it (plain paths): a red 200x100 cutout with its full mask. */
    private fun removalResult(): RemovingImageData {
        val dir = File(app.filesDir, "images").apply { mkdirs() }
        val cutout = File(dir, "cutout.png")
        val mask = File(dir, "cutout_mask.png")
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, cutout.outputStream())
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .compress(Bitmap.CompressFormat.PNG, 100, mask.outputStream())
        // Uri.parse on a bare path gives a URI with no scheme whose path is the file path, which
        // the tests later read back with .path.
        val c = Uri.parse(cutout.path)
        val m = Uri.parse(mask.path)
        return RemovingImageData(c, m, c, c, m, "cat", Rect(0, 0, 200, 100), Rect(0, 0, 200, 100))
    }

    @Test
    fun theGenerateCardOpensTheScreenWhichGeneratesFourStylesAtATime() {
        // The cutout home, reached as a user does: a shared image, its removal result, then the card.
        val data = removalResult()
        val (controller, screen) = openCutoutHome(data)
        val main = controller.closedAtEnd().get()
        // Position 1 of the home service list holds the generate card. Its row is bound
        // asynchronously, so the test polls for it.
        waitFor("the generate card") { screen.binding.rcvHomeService.findViewHolderForAdapterPosition(1) != null }
        // Drops the activities started while the home opened, so the next one read is the one the
        // card starts.
        shadowOf(main).clearNextStartedActivities()
        (screen.binding.rcvHomeService.findViewHolderForAdapterPosition(1)!!.itemView as HomeTemplateGenerateBackgroundView).binding.constraintLayout.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BackgroundGenerationActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(BackgroundGenerationActivity::class.java, intent).closedAtEnd().setup().visible().get()
        val vm = activity.viewModel
        val list = activity.binding.rcvList
        // The screen is ready once four items exist, the cutout has been retouched and the
        // controller offers to generate more.
        waitFor("the first four backgrounds") { vm.categoryItems?.size == 4 && vm.isRetouched && activity.controller.showGenMore }
        val first = vm.categoryItems!!
        // The first batch comes in this fixed style order.
        assertEquals(listOf("beach", "studio_light", "forest", "city_night"), first.map { it.background!!.id })
        first.forEach { template ->
            // The generated background: 1000x1000 ratio -> 496x496 (sides near 1000 in all, multiples of 8),
            // the red cutout pasted into the subject box in the middle.
            val image = BitmapFactory.decodeFile(template.background!!.image!!.path)
            // A square ratio splits 1000 into 500 a side, rounded down to a multiple of 8: 62 x 8
            // = 496.
            assertEquals(496, image.width)
            assertEquals(496, image.height)
            // The centre pixel of 496 x 496, which lies inside the pasted red cutout.
            val middle = image.getPixel(248, 248)
            assertTrue(Color.red(middle) > 240 && Color.green(middle) < 16 && Color.blue(middle) < 16)
        }
        // The cutout was retouched once (api/retouch/v1) and the templates carry it.
        assertNotEquals(data.objecturi, vm.removeImageData.objecturi)
        // The templates carry the retouched cutout as their first concept's image path.
        assertEquals(vm.removeImageData.objecturi.toString(), first[0].concepts[0].image!!.path)

        // Scrolls first because the RecyclerView only has holders for laid-out rows, then waits
        // for the bind.
        fun row(position: Int): View {
            list.scrollToPosition(position)
            waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        // Apply: a free result (its row shown since before the retouch) is enhanced (api/enhance/v1/bg)
        // and opens the editor under <id>_<millis>, with the retouched cutout.
        row(0).performClick()
        waitFor("the editor") { shadowOf(activity).peekNextStartedActivity() != null }
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(LayerEditorActivity::class.java.name, editor.component!!.className)
        val applied = editor.getParcelableExtra<Template>("data")!!
        // The applied id is the style's id followed by an underscore and a suffix.
        assertTrue(applied.id!!.startsWith(first[0].id + "_"))
        // The editor gets the enhanced background, which is a different file from the generated
        // one.
        assertNotEquals(first[0].background!!.image!!.path, applied.background!!.image!!.path)
        assertEquals(vm.removeImageData.objecturi.toString(), applied.concepts.single().image!!.path)
        // The activity still holds a loading dialog after the editor starts.
        assertTrue(activity.loadingDialog != null)

        // Premium styles are marked in the list and open the plans (the billing stand-in answers unpaid).
        assertEquals(View.GONE, (row(0) as GenerateBackgroundItemView).binding.startIcon.visibility)
        // Row 2 is the forest style, which shows the premium start icon.
        val forest = row(2) as GenerateBackgroundItemView
        assertEquals(View.VISIBLE, forest.binding.startIcon.visibility)
        forest.performClick()
        waitFor("the plans") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The list's "generate more" row: the next four, then the last two, then no more.
        val more = row(4) as GenerateMoreView
        // After four results, the more row sits at position 4 and offers a full batch of 4.
        assertEquals("Generate 4 more", (more.binding.trailingView as TextView).text.toString())
        more.performClick()
        waitFor("eight backgrounds") { vm.categoryItems?.size == 8 && activity.controller.showGenMore }
        val more2 = row(8) as GenerateMoreView
        // With eight made and ten styles in all, the next batch is only 2.
        assertEquals("Generate 2 more", (more2.binding.trailingView as TextView).text.toString())
        more2.performClick()
        // The last batch is judged done when the progress layout is gone, since no more row comes
        // back after it.
        waitFor("ten backgrounds") { vm.categoryItems?.size == 10 && activity.binding.layoutProgress.visibility == View.GONE }
        assertTrue(vm.categoryItems!!.all { File(it.background!!.image!!.path!!).isFile })
        // All ten styles have been used, so no further batch is offered.
        assertEquals(false, activity.controller.showGenMore)
        // Ten rows remain, with no more row after them.
        waitFor("the ten rows") { list.adapter!!.itemCount == 10 }

        // The editor loads the cutout over the enhanced background (red in the middle, where the cutout was pasted).
        reportOpenGlEs2()
        val layers = Robolectric.buildActivity(LayerEditorActivity::class.java, editor).closedAtEnd().setup().get()
        // Waits until the single cutout layer exists and the background view holds a bitmap.
        awaitEditor("the editor") { layers.getLayerItems().size == 1 && layers.getLayerPreview().layerContainerView.backgroundView.bitmap != null }
        val background = BitmapFactory.decodeFile(layers.currentBackgroundItem().uri!!.path)
        // The centre of the enhanced background is red, where the generated one had the cutout
        // pasted.
        assertTrue(Color.red(background.getPixel(background.width / 2, background.height / 2)) > 240)
        val layer = layers.getLayerItems()[0] as EditorMenuImageItem
        val cutout = BitmapFactory.decodeFile(layer.uri.path)
        // The layer is the 200x100 cutout, so its width is twice its height.
        assertEquals(2 * cutout.height, cutout.width)
        assertFalse(layer.isSample) // the user's cutout
    }

    @Test
    fun aStyleThatFailsShowsTheError() {
        // With the server stopped before the screen starts, the style requests fail.
        server.stop()
        val intent = Intent(app, BackgroundGenerationActivity::class.java).putExtra("data", removalResult())
        val activity = Robolectric.buildActivity(BackgroundGenerationActivity::class.java, intent).setup().get()
        waitFor("the error") { activity.supportFragmentManager.fragments.any { it is InfoDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().first()
        // The dialog shows the generic unknown-error body.
        assertEquals(app.getString(R.string.popup_error_unknown_body), dialog.message)
    }

    /** Runs [block] off the main thread (its image loads hand results back through the main looper). */
    private fun <T> generated(block: suspend () -> T): T {
        // Runs on Dispatchers.IO, which leaves the main thread free for waitFor to idle, as the
        // image loads need in order to finish.
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        waitFor("the generated background") { job.isCompleted }
        // getCompleted returns the value, or rethrows if the block failed.
        return job.getCompleted()
    }

    @Test
    fun theOutputSidesSumToAboutAThousandInMultiplesOfEight() {
        // The activity is only created, not set up, so onCreate has not run, and removeImageData
        // is set by hand.
        val activity = Robolectric.buildActivity(
            BackgroundGenerationActivity::class.java,
            Intent(app, BackgroundGenerationActivity::class.java).putExtra("data", removalResult()),
        ).get()
        val vm = activity.viewModel
        vm.removeImageData = removalResult()
        // A 2:1 ratio: 1000 / 1.5 = 666 -> 664 wide, 332 -> 328 high.
        val wide = generated { vm.generateBackground("beach", AspectRatio(2000, 1000), vm.removeImageData.objecturi, 1000, 500, null) }
        val image = BitmapFactory.decodeFile(wide!!.path)
        // 664 = 83 x 8 and 328 = 41 x 8, each the multiple of 8 at or below 666 and 332.
        assertEquals(664, image.width)
        assertEquals(328, image.height)
        // A 3:4 ratio: 1000 / (4/3 + 1) = 428 -> 424 wide, 565 -> 560 high.
        val tall = generated { vm.generateBackground("snow", AspectRatio(3, 4), vm.removeImageData.objecturi, 2, 2, null) }
        val tallImage = BitmapFactory.decodeFile(tall!!.path)
        // 424 = 53 x 8 and 560 = 70 x 8.
        assertEquals(424, tallImage.width)
        assertEquals(560, tallImage.height)
        // 424 + 560 = 984, which stays under 1000 because both sides were rounded down.
        assertTrue((tallImage.width + tallImage.height) in 976..1000)
    }
}
