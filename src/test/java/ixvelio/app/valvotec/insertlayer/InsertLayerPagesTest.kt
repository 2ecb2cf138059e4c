package ixvelio.app.valvotec.insertlayer

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.insertlayer.InsertLayerFragment
import app.insertlayer.InsertLayerViewModel
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import app.insertlayer.ReplaceBackgroundFragment
import org.junit.Assert.assertTrue
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import com.karumi.dexter.DexterActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import stubs.media.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pickerdialog.BackgroundPickerBottomSheet
import pickerdialog.ImagePickerBottomSheet
import stubs.server.StandInServer
import java.time.Duration

/** The sheets' pages, filled from the stand-in server: what each hands back when an item is tapped. */
@RunWith(RobolectricTestRunner::class)
class InsertLayerPagesTest {
    companion object {
        /**
         * One server serves every test in the class; startServer sets it before any test runs.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Here requireJwt gets a fixed key string, not the api_key resource the other test
            // classes read.
            server = StandInServer(8089).requireJwt("c3RhbmRpbi1zaWduaW5nLWtleS1mb3ItdmFsdm90ZWMtand0").start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * The theme is set before setup() creates the activity's views, so the sheets inflate with the
     * app's theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(R.style.Theme_ValvoTec)
    }.setup().get()

    /** The Gallery page asks for the photo permission when shown; Dexter allows one request at a time. */
    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        grantPhotos()
    }

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test begins without one.
        stopKoin()
    }

    private fun waitFor(what: String, root: View, condition: () -> Boolean) {
        // A 15-second wall-clock limit; check throws IllegalStateException with the message once
        // it passes.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The root is measured and laid out at 1080x1920 on every pass, because RecyclerViews
            // bind view holders only after layout; the looper then advances 50 ms of clock.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Shows [sheet] on the page of [tab] and returns the sheet's root and what it hands back. */
    private fun open(sheet: InsertLayerFragment, tab: Int, key: String): Pair<View, MutableList<Bundle>> {
        // Every Bundle delivered on the key is collected, so got.single() later also fails if a
        // tap sent two results.
        val got = mutableListOf<Bundle>()
        // The listener is bound to the activity's lifecycle and replaces any earlier listener for
        // the same key.
        activity.supportFragmentManager.setFragmentResultListener(key, activity) { _, bundle -> got += bundle }
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The page is chosen after the sheet is shown; ViewModelProvider(activity) returns the
        // activity's single InsertLayerViewModel, so the index reaches any sheet reading it from
        // the activity.
        ViewModelProvider(activity)[InsertLayerViewModel::class.java].viewPagerIndex.value = tab
        return sheet.requireView() to got
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView at child 0; the current page's holder
     * is found by currentItem and the id looked up inside it, so the result is null until that
     * page is bound.
     */
    private fun View.list(id: Int): RecyclerView? =
        (findViewById<View>(R.id.viewpager) as? androidx.viewpager2.widget.ViewPager2)?.let { pager ->
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.findViewById(id)
        }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height, so the grid's first row shows whole under the strip
    fun graphicsPageListsTheRemoteCategoriesAndTheServersShapesAndHandsTheTappedOneBack() {
        // The category JSON lists two categories, shapes and stickers, each with an icon under
        // templates/graphics.
        yc.g_2.E().activate(mapOf("KEY_EDITOR_INSERT_LAYER_CATEGORY" to
            """[{"id":"shapes","iconUrl":"templates/graphics/star.png","title":"Shapes"},{"id":"stickers","iconUrl":"templates/graphics/sun.png","title":"Stickers"}]"""))
        // Tab 1 of the image picker sheet, whose results come back under the
        // InsertNewLayerBottomSheetFragment key.
        val (root, got) = open(ImagePickerBottomSheet().apply { arguments = bundleOf("KEY_NEW_LAYER" to true) }, 1, "InsertNewLayerBottomSheetFragment")
        // Four graphics in total come from graphics.json across both categories; itemCount counts
        // as 0 until the page is bound.
        waitFor("the graphics from graphics.json", root) { (root.list(R.id.rcvList)?.adapter?.itemCount ?: 0) == 4 }
        val categories = root.list(R.id.rcvCategory)!!
        assertEquals(2, categories.adapter!!.itemCount)
        // the grid's first shown shape selects its category; a category tap selects another
        waitFor("the grid's category", root) { categories.findViewHolderForAdapterPosition(0)?.itemView?.isSelected == true }
        categories.tap(1)
        waitFor("the selected category", categories) { categories.findViewHolderForAdapterPosition(1)?.itemView?.isSelected == true }
        val grid = root.list(R.id.rcvList)!!
        waitFor("the third shape's tile", grid) { grid.findViewHolderForAdapterPosition(2) != null }
        // Index 2 is the third graphic, which the test expects to be the sun sticker that requires
        // pro.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shape = got.single().getParcelable<ImageGraphicShape>("data")!!
        assertEquals("sticker_sun", shape.id)
        assertEquals(true, shape.requiredPro)
    }

    private fun RecyclerView.tap(position: Int) {
        // tap() waits with the list itself as root, so only the list is laid out while waiting.
        waitFor("item $position", this) { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stockPageOpensACollectionGoesBackAndHandsTheTappedPhotoBack() {
        // Tab 2 is the stock page: the collections first, then the photos of whichever collection
        // is opened.
        val (root, got) = open(ImagePickerBottomSheet().apply { arguments = bundleOf("KEY_NEW_LAYER" to true) }, 2, "InsertNewLayerBottomSheetFragment")
        waitFor("the stock collections", root) { (root.list(R.id.rcvCollection)?.adapter?.itemCount ?: 0) == 2 }
        root.list(R.id.rcvCollection)!!.tap(1)
        val photos = root.list(R.id.rcvPhoto)!!
        waitFor("the collection's photos", root) { photos.adapter?.itemCount == 2 }
        // Inside a collection the title shows its name and the back arrow appears; back returns to
        // the collection list.
        assertEquals("Urban life", root.findViewById<TextView>(R.id.title)!!.text)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ivBack)!!.visibility)
        root.findViewById<View>(R.id.ivBack)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(root.list(R.id.rcvCollection)!!.isShown)
        // Opening the second collection again and tapping its second photo must hand back exactly
        // one StockPhotoItem.
        root.list(R.id.rcvCollection)!!.tap(1)
        photos.tap(1)
        assertEquals("ph_coffee", got.single().getParcelable<StockPhotoItem>("data")!!.id)
    }

    @Test
    fun stockSearchListsTheMatchingPhotosAndAnEmptyBoxReturnsToTheCollections() {
        // ReplaceBackgroundFragment has the stock page at tab 2 and answers on
        // BACKGROUND_REQUEST_KEY; its results are not checked here.
        val (root, _) = open(ReplaceBackgroundFragment(), 2, "BACKGROUND_REQUEST_KEY")
        waitFor("the stock collections", root) { (root.list(R.id.rcvCollection)?.adapter?.itemCount ?: 0) == 2 }
        // The search box lives in the same parent as the collection list.
        val search = root.list(R.id.rcvCollection)!!.parent as View
        val box = search.findViewById<EditText>(R.id.search_view_input)!!
        box.setText("forest")
        // Sends the keyboard's search action to the box, as a user pressing search would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val photos = root.list(R.id.rcvPhoto)!!
        waitFor("the search results", root) { photos.isShown && photos.adapter?.itemCount == 1 }
        // Search results show no back arrow, unlike an opened collection.
        assertEquals(View.GONE, root.findViewById<View>(R.id.ivBack)!!.visibility)
        // A search that finds nothing leaves no earlier photo standing as its result.
        box.setText("nothing-matches")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the empty results", root) { photos.adapter?.itemCount == 0 }
        // Clearing the box, with no search action sent, brings the collection list back.
        box.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(root.list(R.id.rcvCollection)!!.isShown)
    }

    private fun insertImage(name: String, album: String, added: Long): Uri =
        activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_display_name", name); put("bucket_display_name", album); put("date_added", added)
            put("datetaken", added * 1000); put("mime_type", "image/jpeg"); put("_size", 100)
        })!!

    /**
     * READ_MEDIA_IMAGES is the photo permission the gallery page checks.
     */
    private fun grantPhotos() = shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)

    @Test
    fun galleryPageListsTheAlbumsAndHandsThePickedImageBack() {
        // Two Camera images and one Downloads image give three albums once All photos is added.
        insertImage("a.jpg", "Camera", 100)
        insertImage("b.jpg", "Camera", 200)
        val download = insertImage("c.jpg", "Downloads", 300)
        val (root, got) = open(ImagePickerBottomSheet().apply { arguments = bundleOf("KEY_NEW_LAYER" to true) }, 0, "InsertNewLayerBottomSheetFragment")
        // The albums by name, then All photos; the first is selected: the camera tile and its two images.
        waitFor("the albums", root) { root.list(R.id.rcvAlbum)?.adapter?.itemCount == 3 }
        // With the permission granted in setup, the permission layout stays hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.llPermission)!!.visibility)
        // The first album is Camera: three items, the camera tile and its two images.
        waitFor("the Camera album's images", root) { root.list(R.id.rcvImage)?.adapter?.itemCount == 3 }
        root.list(R.id.rcvAlbum)!!.tap(1)
        // Downloads shows two items, the camera tile and its one image, which sits at position 1.
        waitFor("the Downloads album's image", root) { root.list(R.id.rcvImage)?.adapter?.itemCount == 2 }
        val grid = root.list(R.id.rcvImage)!!
        waitFor("the image tile", grid) { grid.findViewHolderForAdapterPosition(1) != null }
        // The click goes to the tile's image view, not to the tile itself.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(download, got.single().getParcelable<Uri>("data"))
    }

    @Test
    fun galleryPageAsksForThePhotoPermissionAndLoadsOnlyOnceGranted() {
        insertImage("a.jpg", "Camera", 100)
        // Denying before the sheet opens makes the gallery page start a permission request through
        // Dexter.
        shadowOf(activity.application).denyPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val (root, _) = open(ReplaceBackgroundFragment(), 1, "BACKGROUND_REQUEST_KEY")
        waitFor("the permission request", root) { shadowOf(activity.application).peekNextStartedActivity() != null }
        // Dexter asks from its own activity; the test builds it from the started Intent and
        // answers its request as denied.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup()
        val request = shadowOf(dexter.get()).lastRequestedPermission
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // After the denial the permission layout shows and no albums are loaded.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.llPermission)!!.visibility)
        assertEquals(0, root.list(R.id.rcvAlbum)!!.adapter!!.itemCount)

        grantPhotos()
        // Granting and then tapping Allow loads two albums: Camera and All photos.
        root.findViewById<View>(R.id.btnAllow)!!.performClick()
        waitFor("the albums", root) { root.list(R.id.rcvAlbum)?.adapter?.itemCount == 2 }
        assertEquals(View.GONE, root.findViewById<View>(R.id.llPermission)!!.visibility)
    }

    @Test
    fun collectionPageListsTheRemoteCategoriesAndTheServersBackgroundsAndHandsTheTappedOneBack() {
        // Two categories, each with its own width, height and icon under templates/backgrounds.
        yc.g_2.E().activate(mapOf("KEY_EDITOR_COLLECTION_CATEGORY" to
            """[{"id":"colors","iconUrl":"templates/backgrounds/sky.png","title":"Colors","width":1080,"height":1920},{"id":"studio","iconUrl":"templates/backgrounds/studio.png","title":"Studio","width":1080,"height":1350}]"""))
        val (root, got) = open(BackgroundPickerBottomSheet(), 0, "BACKGROUND_REQUEST_KEY")
        // Three backgrounds in total come from backgrounds.json across both categories.
        waitFor("the backgrounds from backgrounds.json", root) { root.list(R.id.rcv_list)?.adapter?.itemCount == 3 }
        val categories = root.list(R.id.rcv_category)!!
        assertEquals(2, categories.adapter!!.itemCount)
        // A category tap selects it and scrolls the grid to its first background.
        categories.tap(1)
        waitFor("the selected category", categories) { categories.findViewHolderForAdapterPosition(1)?.itemView?.isSelected == true }
        // Position 1 of the grid after the second category is selected must hand back the
        // ImageGraphicShape bg_sand.
        root.list(R.id.rcv_list)!!.tap(1)
        val background = got.single().getParcelable<ImageGraphicShape>("data")!!
        assertEquals("bg_sand", background.id)
    }

    @Test
    fun withoutARemoteCategoryListTheCollectionPageShowsTheBundledCategories() {
        // An empty category list.
        yc.g_2.E().activate(mapOf("KEY_EDITOR_COLLECTION_CATEGORY" to "[]"))
        val (root, _) = open(BackgroundPickerBottomSheet(), 0, "BACKGROUND_REQUEST_KEY")
        // The strip then holds the 16 bundled categories.
        waitFor("the category strip", root) { root.list(R.id.rcv_category)?.adapter?.itemCount == 16 }
    }
}
