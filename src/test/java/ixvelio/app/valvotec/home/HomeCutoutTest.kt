/*
 * Drives the path from a shared image to the cutout home. MainActivity loads its categories, a new
 * ACTION_SEND intent starts RemovingBackgroundActivity for a result, and a RESULT_OK result
 * carrying RemovingImageData navigates to the homeTemplate destination. The test then checks that
 * HomeTemplateFragment holds that result and gives every template a concept showing the cutout
 * with its label. It also checks the size of that cutout and that the edit-cutout and
 * generate-background cards come before the template rows.
 */
package ixvelio.app.valvotec.home

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.epoxy.EpoxyControllerAdapter
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.home.home.HomeTemplateFragment
import ixvelio.app.valvotec.screen.home.view.HomeEditCutoutModel
import ixvelio.app.valvotec.screen.home.view.HomeTemplateGenerateBackgroundViewModel
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** A background-removal result on the home tab opens the cutout home: the cutout in each template and the cutout cards. */
@RunWith(RobolectricTestRunner::class)
class HomeCutoutTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Answers on port 8089 and is built with requireJwt from the app's api_key string; each test
     * starts its own, and tearDown stops it before clearing Koin.
     */
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun aRemovalResultShowsTheCutoutHomeWithTheCutoutInEachTemplate() {
        // A shared image starts the image flow: background removal is started for its result.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // The categories must be loaded before the share, since the cutout home's list is compared
        // with home.viewModel.templates below.
        waitFor("the categories") { home.controller.items.isNotEmpty() }
        controller.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/images/9")))
        shadowOf(Looper.getMainLooper()).idle()
        // Pops the most recent start-for-result, which is the removal request made for the shared
        // image.
        val removal = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RemovingBackgroundActivity::class.java.name, removal.component!!.className)

        val cutout = Uri.parse("file:///cache/object.png")
        // Of the five Uris, the fourth is the cutout the templates must use, and cat is the label
        // their concepts must carry.
        val data = RemovingImageData(
            Uri.parse("content://media/images/9"), Uri.parse("file:///cache/mask.png"), Uri.parse("file:///cache/rmbg.png"),
            cutout, Uri.parse("file:///cache/object_mask.png"), "cat", Rect(0, 0, 100, 100), Rect(10, 10, 90, 90),
        )
        shadowOf(activity).receiveResult(removal, Activity.RESULT_OK, Intent().putExtra("data", data))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.homeTemplate, activity.navController.currentDestination!!.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as HomeTemplateFragment
        assertEquals(data, screen.viewModel.removingImage.value)
        assertEquals(cutout, screen.controller.cutoutUri)
        val categories = screen.controller.items
        assertEquals(home.viewModel.templates.value.map { it.id }, categories.map { it.id })
        val templates = categories.flatMap { it.items.orEmpty() }
        assertTrue(templates.isNotEmpty())
        templates.forEach { t -> assertTrue(t.id, t.concepts.any { it.image?.path == cutout.toString() && it.label == "cat" }) }
        // Without concepts the cutout is fitted into 80 % of the canvas; in a slot, fitted into the canvas and scaled to the slot.
        val alone = templates.first { it.id == "sale_2" }.concepts.single().image!!
        // Both cutout rectangles are square, so both sides match; 864 is 80 % of 1080, the canvas
        // side that limits the fit.
        assertEquals(864f to 864f, alone.width to alone.height)
        val slot = templates.first { it.id == "birthday_1" }.concepts.first { it.isReplaceable == true }.image!!
        assertEquals(600f to 600f, slot.width to slot.height)

        val adapter = screen.binding.rcvHomeService.adapter as EpoxyControllerAdapter
        val models = adapter.copyOfModels
        // Model order is fixed: the edit-cutout card, then the generate-background card, then at
        // least one template row.
        assertTrue(models[0] is HomeEditCutoutModel)
        assertTrue(models[1] is HomeTemplateGenerateBackgroundViewModel)
        assertTrue(models.size > 2)
    }
}
