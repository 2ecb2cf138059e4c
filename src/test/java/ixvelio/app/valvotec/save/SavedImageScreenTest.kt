/*
 * Tests SaveImageActivity as home launches it through BaseActivity.startSaveImage. savedPng writes
 * a real PNG into the cache, and openSavedScreen captures the Intent home starts and builds the
 * screen from it. The tests then check the size text, sharing, the navigation buttons, and how the
 * banner depends on the pro flag. Native graphics mode lets the bitmaps be drawn and compressed
 * for real.
 */
package ixvelio.app.valvotec.save

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.viewmodel.BaseActivity
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.dialog.SaveImageActivity
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.util.setProUserFlag
import java.io.File
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/** The saved-image screen, started from home with the Intent BaseActivity.startSaveImage builds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedImageScreenTest {
    private val server = StandInServer(8089)
        .requireJwt(RuntimeEnvironment.getApplication().getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        runBlocking { setProUserFlag(false) }
        server.stop()
        stopKoin()
    }

    /**
     * Writes a gradient PNG named after its size. For example, pixel (10,20) becomes rgb(70, 4,
     * 200), since 20 × 13 = 260 wraps to 4. The varied pixels keep the 300x200 file in the KB
     * range checked below.
     */
    private fun savedPng(width: Int, height: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "saved_${width}x$height.png")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, Color.rgb(x * 7 % 256, y * 13 % 256, (x * y) % 256))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun openSavedScreen(uri: Uri): SaveImageActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        BaseActivity.startSaveImage(home, SaveImageResult(uri, uri))
        // Captures the Intent home started for a result, before the queue is drained.
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        // Empties home's started-activity queue; the loop body does nothing.
        while (shadowOf(home).nextStartedActivity != null) Unit
        return Robolectric.buildActivity(SaveImageActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsResolutionAndFileSizeAndSharesTheImage() {
        val file = savedPng(300, 200)
        val screen = openSavedScreen(Uri.fromFile(file))
        // "#,##0.#" keeps at most one decimal, so 1536 bytes prints as "1.5".
        val kb = java.text.DecimalFormat("#,##0.#").format(file.length() / 1024.0)
        // Keeps the file between 1 KB and 1 MB, so the screen's text uses the KB unit.
        assertTrue(file.length() in 1024 until 1024 * 1024)
        assertEquals("300x200 · $kb KB", screen.findViewById<TextView>(R.id.resultText)!!.text.toString())
        // A non-pro user sees the high-quality banner.
        assertTrue(screen.findViewById<TextView>(R.id.banner)!!.isShown)

        screen.findViewById<TextView>(R.id.shareButton)!!.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        assertEquals(Uri.fromFile(file), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun newImageAndHomeGoBackToMainActivityAndCloseFinishes() {
        val uri = Uri.fromFile(savedPng(40, 30))
        // downloadButton must send KEY_SHOULD_PICK_IMAGE true and homeButton false; the default of
        // !pick makes a missing extra fail the check.
        for ((button, pick) in listOf(R.id.downloadButton to true, R.id.homeButton to false)) {
            val screen = openSavedScreen(uri)
            screen.findViewById<TextView>(button)!!.performClick()
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertEquals(pick, next.getBooleanExtra("KEY_SHOULD_PICK_IMAGE", !pick))
            // CLEAR_TOP returns to the existing MainActivity instead of stacking a new one.
            assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            assertTrue(screen.isFinishing)
        }
        val screen = openSavedScreen(uri)
        screen.findViewById<android.view.View>(R.id.closeButton)!!.performClick()
        assertTrue(screen.isFinishing)
        // Close only finishes the screen and starts nothing.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun proUserSeesNoHighQualityBanner() {
        runBlocking { setProUserFlag(true) }
        val screen = openSavedScreen(Uri.fromFile(savedPng(20, 20)))
        // Lets the pro state be applied before the banner is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.findViewById<TextView>(R.id.banner)!!.isShown)
    }
}
