/*
 * Exercises the home tab end to end against the local server on port 8089. MainActivity is
 * started, the HomeFragment is found as the NavHost's primary fragment, and its Epoxy controller's
 * callbacks are called as a user's taps would call them. Each test then reads what was started
 * through Robolectric's activity shadow, or where navigation went. The flows covered are paging,
 * opening a template with or without picking a photo first, search, see-all, deep links, shares
 * from other apps, the one-time tutorial and popup, and the preview-rotation and image-address
 * helpers.
 */
package ixvelio.app.valvotec.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiService
import com.karumi.dexter.DexterActivity
import app.template.image.TemplateImageUrls
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.runBlocking
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.editor.layer2.ImageLayerView
import ixvelio.app.valvotec.editor.awaitEditor
import ixvelio.app.valvotec.editor.awaitLayerImages
import ixvelio.app.valvotec.editor.closeEditors
import ixvelio.app.valvotec.editor.closedAtEnd
import ixvelio.app.valvotec.editor.reportOpenGlEs2
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import org.junit.After
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ixvelio.app.valvotec.screen.search.SearchActivity
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.util.Calendar
import java.util.TimeZone

/** The home tab, reached from MainActivity's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        // Editors are closed while the server and Koin are still up; then the server stops and
        // Koin's global context is cleared for the next test.
        closeEditors()
        server.stop()
        stopKoin()
    }

    /**
     * Builds MainActivity, using the given intent as its launch intent when one is passed, runs
     * setup and one main-looper idle, and returns the activity with the HomeFragment shown in
     * navHost; categories may still be loading when it returns.
     */
    private fun start(intent: Intent? = null): Pair<MainActivity, HomeFragment> {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        return activity to home
    }

    /**
     * Asks ApiService, taken from Koin, for the first page directly, with an empty first argument
     * and null, blocking on the suspend call; the double bangs fail the test if the response has
     * no body or data.
     */
    private fun serverPage(): List<HomeTemplateCategory> = runBlocking {
        GlobalContext.get().get<ApiService>().getHomeCategories("", null).body()!!.data!!
    }

    @Test
    fun homeTabShowsTheServersCategoriesAndScrollingLoadsTheNextPage() {
        val (_, home) = start()
        waitFor("the first page") { home.controller.items.isNotEmpty() }
        val firstPage = serverPage()
        assertEquals(firstPage.map { it.id }, home.controller.items.map { it.id })
        // A non-null next_page is required; the !! fails the test if the first page had none.
        val nextUrl = home.viewModel.nextPage!!

        // The list's lazy-load callback asks for next_page, whose categories follow the first.
        home.controller.loadMoreCallback!!.invoke()
        waitFor("the second page") { home.controller.items.size > firstPage.size }
        val secondPage = runBlocking { GlobalContext.get().get<ApiService>().getHomeCategoriesFromUrl(nextUrl, null).body()!!.data!! }
        // With no overlap, the list must be exactly the first page followed by the second.
        assertTrue(secondPage.none { page -> firstPage.any { it.id == page.id } })
        assertEquals((firstPage + secondPage).map { it.id }, home.controller.items.map { it.id })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun templateTapOpensTheEditorAndShouldPickImageOpensThePickerFirst() {
        val (activity, home) = start()
        waitFor("the categories") { home.controller.items.isNotEmpty() }
        // birthday_1 has a replaceable concept for the cutout; shouldPickImage is forced off so
        // the first tap goes straight to the editor with the template as the data extra.
        val template = home.controller.items.flatMap { it.items.orEmpty() }.first { it.id == "birthday_1" }.copy(shouldPickImage = false)

        home.controller.callback!!.invoke(template)
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals("ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity", editor.component!!.className)
        assertEquals(template.id, editor.getParcelableExtra<Template>("data")!!.id)

        // With the photo permission already granted, the shouldPickImage tap opens the picker for
        // a result rather than a permission request, and the template waits in
        // pendingTemplateAction.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        home.controller.callback!!.invoke(template.copy(shouldPickImage = true))
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertNotNull(home.pendingTemplateAction)

        // The picked photo goes through background removal; the pending action places the cutout
        // into the template (CutoutPlacement.a) and opens it in the editor, once.
        val photo = Uri.parse("content://media/external/images/1")
        // The picker result's data Uri is the photo; handing it back makes the home start
        // background removal for a result.
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, Intent().setData(photo))
        val removal = shadowOf(activity).nextStartedActivityForResult.intent
        val green = Color.rgb(35, 170, 50)
        // An 8 × 8 bitmap of one colour is saved under filesDir/images, so the editor's layer can
        // later be checked by a single pixel.
        val file = File(File(app.filesDir, "images").apply { mkdirs() }, "cutout.png") // where the removal writes it
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(green) }.compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        // Uri.parse of a bare path gives a Uri with no scheme whose string is the path itself, and
        // the template's image path must equal that string.
        val cutout = Uri.parse(file.path)
        val data = RemovingImageData(photo, cutout, cutout, cutout, cutout, "person", Rect(0, 0, 8, 8), Rect(0, 0, 8, 8))
        shadowOf(activity).receiveResult(removal, android.app.Activity.RESULT_OK, Intent().putExtra("data", data))
        val editorIntent = shadowOf(activity).nextStartedActivity
        val edited = editorIntent.getParcelableExtra<Template>("data")!!
        assertEquals(template.id, edited.id)
        assertEquals(cutout.toString(), edited.concepts.first { it.isReplaceable == true }.image!!.path)
        // The action is cleared after use, which is what makes the placement happen only once.
        assertNull(home.pendingTemplateAction)

        // The editor shows the user's cutout as it is, with the image menu's tools: no darkened sample.
        reportOpenGlEs2()
        // The editor is built from the very intent the home started, so it loads the edited
        // template with the cutout.
        val layers = Robolectric.buildActivity(LayerEditorActivity::class.java, editorIntent).closedAtEnd().setup().get()
        awaitEditor("the layers") { layers.getLayerItems().size == 2 }
        awaitLayerImages(layers)
        val layer = layers.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        // Pixel (4, 4), inside the 8 × 8 file, must still be the saved green in the image layer's
        // bitmap.
        assertEquals(green, layers.getLayerPreview().layerContainerView.findViewById<ImageLayerView>(layer.layerId)!!.bitmap!!.getPixel(4, 4))
        // Invoking the layer controller's callback with the image item does what tapping its layer
        // does, which opens the image menu.
        layers.getLayerController().callbacks!!.invoke(View(layers), layer)
        awaitEditor("the image menu") { layers.binding.menuImage.isShown }
        assertTrue(layers.binding.menuImage.binding.scroller.isShown)
        assertFalse(layers.binding.menuImage.binding.llSample.isShown)
    }

    @Test
    fun searchItemOpensTheSearchScreen() {
        val (activity, home) = start()
        // No wait for categories is needed; the search click alone must start SearchActivity.
        home.controller.onSearchItemClicked(home.requireView())
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun seeAllNavigatesToTheCategoryWithIt() {
        val (activity, home) = start()
        waitFor("the categories") { home.controller.items.isNotEmpty() }
        val category = home.controller.items.first()
        home.controller.seeAllCallback!!.invoke(category)
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.navController
        assertEquals(R.id.categoryTemplate, nav.currentDestination!!.id)
        // The category reaches categoryTemplate as the item Parcelable argument of the new
        // back-stack entry.
        assertEquals(category.id, nav.currentBackStackEntry!!.arguments!!.getParcelable<HomeTemplateCategory>("item")!!.id)
    }

    @Test
    fun aDeepLinkUriReachesTheViewModelAndStartsTheImageFlow() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // The uri query parameter is percent-encoded; the removal intent below must carry it
        // decoded as a content Uri.
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("valvotec://open?uri=content%3A%2F%2Fmedia%2Fimages%2F7"))
        // MainActivity takes the link at its start.
        val (activity, home) = start(intent)
        shadowOf(Looper.getMainLooper()).idle()
        val removal = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RemovingBackgroundActivity::class.java.name, removal.component!!.className)
        assertEquals(Uri.parse("content://media/images/7"), removal.data)
        // Handled once: the view model's uri is cleared, and the same link is not taken again.
        assertNull(home.viewModel.receivedUri.value)
        // The boolean from handleIncomingIntent shows whether a link was taken: false for the
        // intent already handled, true for the fresh one below.
        assertFalse(activity.handleIncomingIntent(activity.intent))
        // A later link, handed to the running activity as onNewIntent does, is taken too.
        val next = Intent(app, MainActivity::class.java).setData(Uri.parse("valvotec://open?uri=content%3A%2F%2Fmedia%2Fimages%2F8"))
        assertTrue(activity.handleIncomingIntent(next))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("content://media/images/8"), shadowOf(activity).nextStartedActivityForResult.intent.data)
    }

    @Test
    fun anImageSharedFromAnotherAppAsksForThePhotoPermissionThenGoesToTheRemoval() {
        val shared = Uri.parse("content://media/images/9")
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, shared)
        // The manifest hands another app's share to MainActivity.
        val target = app.packageManager.queryIntentActivities(share, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        assertTrue(target.exported)
        val (activity, home) = start(share.setClassName(app, target.name))
        // Dexter asks for the photo permission first; granting it starts the removal.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val removal = RemovingBackgroundActivity::class.java.name
        // Draining every recorded start-for-result shows that removal has not begun before the
        // grant; the queue is empty afterwards.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.component?.className == removal })
        val request = shadowOf(dexter.get()).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The removal starts asynchronously after Dexter gets the grant, so the test waits for it.
        waitFor("the removal") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(shared, shadowOf(activity).nextStartedActivityForResult.intent.also { assertEquals(removal, it.component!!.className) }.data)
        assertNull(home.viewModel.receivedUri.value)
    }

    @Test
    fun tutorialAndBackgroundPopupShowOnlyOnce() {
        // snap_edit holds the tutorial flag; Robolectric gives each test empty preferences, so the
        // first start is a first run.
        val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        val (first, home) = start()
        assertTrue(prefs.getBoolean("IS_HOME_TUTORIAL_SHOWN", false))
        assertNotNull(home.requireView().findViewById(R.id.close))
        assertTrue(home.parentFragmentManager.fragments.any { it is app.dialog.HomeBackgroundDialogFragment })
        first.finish()

        // A second MainActivity in the same test reads the same preferences, so neither the
        // tutorial nor the popup comes back.
        val (_, again) = start()
        assertNull(again.requireView().findViewById(R.id.close))
        assertFalse(again.parentFragmentManager.fragments.any { it is app.dialog.HomeBackgroundDialogFragment })
    }

    @Test
    fun templatePreviewsRotateByDayAndImageUrlsAreBuilt() {
        val items = (0 until 12).map { Template(id = "t$it", aspectRatio = AspectRatio(1, 1)) }
        val category = HomeTemplateCategory(section = "sale", id = "sale", items = items)
        val rotated = TemplateImageUrls.processHomeCategories(listOf(category)).single().items!!.map { it.id }
        // Defaults: every 3 days the list moves by the preview count (10), as 12 > 10.
        val days = Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis / 86400000L / 3
        val offset = (days.toInt() * 10) % 12
        assertEquals(items.drop(offset).map { it.id } + items.take(offset).map { it.id }, rotated)

        // An address that is already absolute comes back unchanged, and a blank one yields null.
        assertEquals("https://x/a.png", TemplateImageUrls.buildImageUrl(10, 20, "https://x/a.png"))
        assertNull(TemplateImageUrls.buildImageUrl(10, 20, " "))
        // A bare file name becomes cdnImagePrefix followed by the size, quality 80 and webp
        // options, and then the valvotec/templates path.
        assertEquals(
            TemplateImageUrls.cdnImagePrefix + "width=10,height=20,quality=80,format=webp/valvotec/templates/a.png",
            TemplateImageUrls.buildTemplateImageUrl(10, 20, "a.png"),
        )
    }
}
