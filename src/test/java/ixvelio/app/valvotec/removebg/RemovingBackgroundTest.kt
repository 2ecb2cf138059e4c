/*
 * These tests run RemovingBackgroundActivity in Robolectric with native graphics, so bitmaps are
 * really drawn, compressed and decoded. Each test writes a PNG into the cache and launches the
 * activity with its Uri. It then polls with waitFor until the activity finishes or an
 * InfoDialogFragment appears, and reads RemovingImageData from the result intent. The
 * StandInServer on port 8089 requires a JWT built from api_key, and its stall lets tests delay
 * answers so uploads hit the read timeout. PremiumScreen flags are cleared before and after each
 * test so every run starts as a free user.
 */
package ixvelio.app.valvotec.removebg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.widget.Button
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.util.setProUserFlag
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.premium.PremiumScreen
import org.junit.Before
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import app.dialog.InfoDialogFragment
import app.network.ApiService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit

/** Background removal of a picked image through the stand-in server's api/rmbg/v1. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemovingBackgroundTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started when the test instance is built, so each test has its own server, and tearDown stops
     * it.
     */
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @Before
    fun freeUser() = PremiumScreen.clearFlags()

    @After
    fun tearDown() {
        PremiumScreen.clearFlags()
        server.stop()
        stopKoin()
    }

    /**
     * Each pass advances the main looper by 50 ms of fake time, so posted work runs, and sleeps 10
     * ms of real time so background threads can move. It fails with the given description after 30
     * s of wall-clock time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** A white 3000x1500 photo, with a red object at [object] unless null. */
    private fun photo(obj: Rect?): Uri {
        // A 3000x1500 ARGB_8888 bitmap: twice the free size on each side, so scaling halves every
        // coordinate.
        val bitmap = Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Red is drawn only inside obj; with null the image stays all white.
        if (obj != null) canvas.drawRect(obj, android.graphics.Paint().apply { color = Color.RED })
        // nanoTime in the name gives each photo its own file.
        val file = File(app.cacheDir, "picked_${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The Intent the home builds for a picked image (HomeActivityResultCallback, the picker's result). */
    private fun removal(uri: Uri) = Robolectric.buildActivity(
        RemovingBackgroundActivity::class.java,
        Intent().setClassName(app, RemovingBackgroundActivity::class.java.name).setData(uri),
    ).setup()

    /**
     * Decodes the file behind a file Uri and returns its width and height as a pair.
     */
    private fun size(uri: Uri) = BitmapFactory.decodeFile(uri.path!!).let { it.width to it.height }

    @Test
    fun aPickedImageIsCutOutAndTheFourPngsComeBackAsRemovingImageData() {
        // The object spans x 1000..2000 and y 500..1000 of the 3000x1500 photo.
        val activity = removal(photo(Rect(1000, 500, 2000, 1000))).get()
        waitFor("the removal to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent.getParcelableExtra<RemovingImageData>("data")!!
        // Free users' copies are scaled to 1500 px on the long side; the object is cut out there.
        assertEquals(Rect(0, 0, 1500, 750), data.originBox)
        assertEquals(Rect(500, 250, 1000, 500), data.objectBox)
        assertEquals(1500 to 750, size(data.maskUri))
        assertEquals(1500 to 750, size(data.rmbgUri))
        // The asset with mask and the thumbnail are cropped to the object's box.
        assertEquals(500 to 250, size(data.objecturi))
        assertEquals(500 to 250, size(data.objectMaskUri))
        val asset = BitmapFactory.decodeFile(data.maskUri.path!!)
        // Pixel (10, 10) lies in the white background, which the cut-out makes fully transparent.
        assertEquals(0, Color.alpha(asset.getPixel(10, 10)))
        // The object keeps its colour (the copy is a JPEG), opaque.
        assertEquals(255, Color.alpha(asset.getPixel(750, 375)))
        assertEquals(true, Color.red(asset.getPixel(750, 375)) > 240 && Color.green(asset.getPixel(750, 375)) < 16)
    }

    @Test
    fun aProUsersCopyIsScaledTo2000Px() {
        // setProUserFlag suspends, so it runs on IO while waitFor keeps idling the main looper
        // until the write completes.
        val pro = GlobalScope.launch(Dispatchers.IO) { setProUserFlag(true) }
        waitFor("the PRO_USER flag") { pro.isCompleted }
        val activity = removal(photo(Rect(1000, 500, 2000, 1000))).get()
        waitFor("the removal to finish") { activity.isFinishing }
        val data = shadowOf(activity).resultIntent.getParcelableExtra<RemovingImageData>("data")!!
        // A pro user's copy scales 3000x1500 to 2000 on the long side: 2000x1000.
        assertEquals(Rect(0, 0, 2000, 1000), data.originBox)
        assertEquals(2000 to 1000, size(data.maskUri))
    }

    @Test
    fun aPhotoWithNoObjectShowsTheErrorWithRetryWhichRunsTheRemovalAgain() {
        // An all-white photo has no object, so the removal ends in the error dialog instead of a
        // result.
        val activity = removal(photo(null)).get()
        // A lambda, so every call reads the fragment manager again and sees dialogs added later.
        val errors = { activity.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>() }
        waitFor("the error dialog") { errors().isNotEmpty() }
        val first = errors().single()
        val retry = first.requireView().findViewById<Button>(R.id.dialogPositive)!!
        assertEquals(app.getString(R.string.common_retry), retry.text.toString())
        retry.performClick()
        // The removal runs again on the same image and fails again: a new error dialog.
        waitFor("the retry's dialog") { errors().any { it !== first } }
        assertFalse(activity.isFinishing)

        // Close brings the running home back to the front (no second home), and it opens the picker.
        errors().last().requireView().findViewById<Button>(R.id.dialogNegative)!!.performClick()
        val back = shadowOf(activity).nextStartedActivity
        // The flags must be exactly CLEAR_TOP and SINGLE_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // newIntent hands the intent to the already-built home, as a single-top launch would.
        home.newIntent(back)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(home.get()).nextStartedActivityForResult.intent.component!!.className)
    }

    /** The app's client with a 1 s read timeout, so a stalled upload times out quickly. */
    private fun shortReadTimeout() = loadKoinModules(module {
        single<ApiService> {
            get<Retrofit>().newBuilder().client(get<OkHttpClient>().newBuilder().readTimeout(1, TimeUnit.SECONDS).build())
                .build().create(ApiService::class.java)
        }
    })

    @Test
    fun anUploadThatTimesOutOnceIsSentAgainAndTheCutoutComesBack() {
        shortReadTimeout()
        // Holds the first request to /api/rmbg/v1 for 2000 ms, past the 1 s timeout; the resend is
        // answered normally.
        server.stall("/api/rmbg/v1", 1, 2_000)
        val activity = removal(photo(Rect(1000, 500, 2000, 1000))).get()
        waitFor("the removal to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent.getParcelableExtra<RemovingImageData>("data")!!
        assertEquals(Rect(500, 250, 1000, 500), data.objectBox)
    }

    @Test
    fun aSecondTimeoutStandsAndShowsTheErrorWithRetry() {
        shortReadTimeout()
        // Two stalled requests: the first upload and its single resend both time out, so the error
        // stands. Retry then sends a third request, which is answered.
        server.stall("/api/rmbg/v1", 2, 2_000)
        val activity = removal(photo(Rect(1000, 500, 2000, 1000))).get()
        val errors = { activity.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>() }
        waitFor("the error dialog") { errors().isNotEmpty() }
        assertFalse(activity.isFinishing)
        // Retry runs the removal again; the server answers now.
        errors().single().requireView().findViewById<Button>(R.id.dialogPositive)!!.performClick()
        waitFor("the removal to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
