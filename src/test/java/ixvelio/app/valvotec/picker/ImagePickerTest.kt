package ixvelio.app.valvotec.picker

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.dialog.PermissionDialog
import app.model.SnapAlbum
import com.karumi.dexter.DexterActivity
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.media.MediaStoreStandIn
import stubs.server.StandInServer
import java.time.Duration

/** The image picker, opened from the home's Photos action, over MediaStore rows the test inserts. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs each time JUnit creates the test instance, once per test method, so each test has its
     * own server.
     */
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * album may be null, giving a row with no bucket name; mime defaults to JPEG.
     */
    private fun insert(name: String, album: String?, added: Long, mime: String = "image/jpeg"): Uri =
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_display_name", name); put("bucket_display_name", album); put("date_added", added)
            // date_added is in seconds and datetaken in milliseconds, so added * 1000; a larger
            // added value is the newer image.
            put("datetaken", added * 1000); put("mime_type", mime); put("_size", 100)
        })!!

    /** Runs the main looper, its clock moving on so that layout frames run too, until [condition] holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 15-second limit; unlike the sheet tests' version, no layout pass is forced here.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

    /** The home's photo action (iv_take_photo): the picker Intent the home starts for a result. */
    private fun pickerIntentFromHome(): Pair<MainActivity, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test waits until the take-photo view has a click listener before it clicks.
        waitFor("the home's take-photo action") { main.findViewById<View>(R.id.iv_take_photo)?.hasOnClickListeners() == true }
        main.findViewById<View>(R.id.iv_take_photo)!!.performClick()
        // The picker is not started for real; the test takes the Intent the home asked for and
        // builds the picker from it.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, intent.component!!.className)
        return main to intent
    }

    /**
     * copyOfModels is the Epoxy list behind the grid: a header, the camera tile, then one model
     * per image.
     */
    private fun ActivityController<ImagePickerActivity>.grid(): List<Any> =
        get().imagePickerController.adapter.copyOfModels

    @Test
    fun photosOpensThePickerWhichListsTheAlbumAndReturnsTheChosenImage() {
        // The permission is granted before the picker starts.
        grant()
        insert("a.jpg", "Camera", 100)
        val newest = insert("b.jpg", "Camera", 200)
        insert("c.jpg", "Downloads", 300)
        val (main, intent) = pickerIntentFromHome()
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup()

        // The first album (by name) is selected; the grid is its header, the camera tile, then its images, newest first.
        waitFor("the Camera album's images") { picker.grid().size == 4 }
        assertEquals("Camera", picker.get().binding!!.tvAlbumName.text.toString())
        // Position 2 is the first image after the header and the camera tile, and its image view
        // takes the click.
        waitFor("the grid's layout") { picker.get().binding!!.rvImages.findViewHolderForAdapterPosition(2) != null }
        val firstImage = picker.get().binding!!.rvImages.findViewHolderForAdapterPosition(2)!!.itemView
        firstImage.findViewById<View>(R.id.image)!!.performClick()
        waitFor("the picker to finish") { picker.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).resultCode)
        // The newest Camera image, b.jpg with added 200, comes back as the result's data.
        assertEquals(newest, shadowOf(picker.get()).resultIntent.data)

        // Home hands the picked image to the background removal.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker.get()).resultIntent)
        val removal = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RemovingBackgroundActivity::class.java.name, removal.component!!.className)
        assertEquals(newest, removal.data)
    }

    @Test
    fun albumsAreSortedByNameWithStorageAndAllPhotosAndTheListSelectsOne() {
        grant()
        // Four rows, for zoo, Beach, no album and a TIFF in Beach, then 70 JPEGs in Pets.
        insert("x.jpg", "zoo", 1); insert("y.jpg", "Beach", 2); insert("z.jpg", null, 3); insert("t.tif", "Beach", 4, "image/tiff")
        repeat(70) { insert("p$it.jpg", "Pets", 10L + it) }
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java).setup()
        waitFor("the albums") { picker.get().viewModel.uiState.value.allAlbums.isNotEmpty() }
        val albums = picker.get().viewModel.uiState.value.allAlbums.map { it as SnapAlbum }
        // The album with no name shows as Storage and comes first, the named albums follow, and
        // All photos is last.
        assertEquals(listOf("Storage", "Beach", "Pets", "zoo", "All photos"), albums.map { it.name })
        // Beach counts 1 because the TIFF is left out, and All photos counts 1 + 1 + 70 + 1 = 73.
        assertEquals(listOf(1, 1, 70, 1, 73), albums.map { it.imageCount })

        // The album name opens the list; a tap on All photos selects it and closes the list.
        picker.get().binding!!.layoutTitle.performClick()
        assertEquals(View.VISIBLE, picker.get().binding!!.layoutAlbum.visibility)
        waitFor("the album list") { picker.get().binding!!.rvAlbums.findViewHolderForAdapterPosition(4) != null }
        picker.get().binding!!.rvAlbums.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(View.GONE, picker.get().binding!!.layoutAlbum.visibility)
        assertEquals("All photos", picker.get().binding!!.tvAlbumName.text.toString())
        // More than one page (60) of images, each once; the tiff file is left out.
        waitFor("all 73 images") { picker.grid().size == 2 + 73 }
        val uris = picker.grid().filterIsInstance<app.snapimage.SnapImageEpoxyModel>().map { it.imageUri() }
        // As many distinct URIs as images means no image repeats across pages.
        assertEquals(73, uris.toSet().size)
    }

    @Test
    fun thePickerAsksForThePhotoPermissionAndAPermanentDenialShowsThePermissionDialog() {
        insert("a.jpg", "Camera", 1)
        // Runs the flow twice on new pickers, first granted then denied; the granted pass denies
        // again at its end so the second pass starts without the permission.
        for (granted in listOf(true, false)) {
            val picker = Robolectric.buildActivity(ImagePickerActivity::class.java).setup()
            // The picker's request starts Dexter's activity, built here from that Intent so the
            // test can answer it.
            val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val request = shadowOf(dexter.get()).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The shadow grant comes before the result so the picker's later checks see it.
            if (granted) grant()
            dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            if (granted) {
                // Two albums, Camera and All photos, and no permission dialog.
                waitFor("the albums") { picker.get().viewModel.uiState.value.allAlbums.size == 2 }
                assertTrue(picker.get().supportFragmentManager.fragments.none { it is PermissionDialog })
                shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                waitFor("the permission dialog") { picker.get().supportFragmentManager.fragments.any { it is PermissionDialog } }
                val dialog = picker.get().supportFragmentManager.fragments.first { it is PermissionDialog } as PermissionDialog
                // The dialog cannot be cancelled, and no albums load.
                assertFalse(dialog.isCancelable)
                assertTrue(picker.get().viewModel.uiState.value.allAlbums.isEmpty())
                // Go to settings opens this app's settings page.
                dialog.requireView().findViewById<View>(R.id.vGoSetting)!!.performClick()
                // vGoSetting starts the app details settings screen, and after idling the dialog
                // is gone.
                assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(picker.get().supportFragmentManager.fragments.none { it is PermissionDialog })
            }
        }
    }

    @Test
    fun theCameraTileTakesAPictureIntoTheTempFileAndReturnsIt() {
        grant()
        insert("a.jpg", "Camera", 1)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java).setup()
        // Three models (header, camera tile, one image); position 1 is the camera tile, whose
        // vAddPhoto view starts the camera.
        waitFor("the grid") { picker.grid().size == 3 && picker.get().binding!!.rvImages.findViewHolderForAdapterPosition(1) != null }
        picker.get().binding!!.rvImages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.vAddPhoto)!!.performClick()
        val camera = shadowOf(picker.get()).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // EXTRA_OUTPUT points at the view model's cameraFile, which already exists before the
        // camera answers, through the app's provider authority.
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("ixvelio.app.valvotec.provider", output.authority)
        val file = picker.get().viewModel.cameraFile!!
        assertTrue(file.exists() && file.name.startsWith("snap_edit_camera"))
        assertEquals(file.name, output.lastPathSegment)

        // The camera answers OK with an empty Intent, and the picker returns its own output URI as
        // the result.
        shadowOf(picker.get()).receiveResult(camera, Activity.RESULT_OK, Intent())
        waitFor("the picker to finish") { picker.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).resultCode)
        assertEquals(output, shadowOf(picker.get()).resultIntent.data)
    }
}
