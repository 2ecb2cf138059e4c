/*
 * Follows the launch chain from the launcher Intent through each activity that starts another, at
 * most five, printing each one's class and visible texts. It then checks the chain ended on
 * MainActivity with its bottom navigation shown, that exactly two notification channels exist and
 * that the device token is flagged as registered in the snap_edit preferences. A server on port
 * 8089 is started once for the class before any test runs, with the api_key read from the
 * strings.xml source file. settle drives the paused main looper in short steps while real time
 * passes, so both posted tasks and other threads can make progress.
 */
package ixvelio.app.valvotec.start

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ixvelio.app.valvotec.R
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/**
 * Starts the program as a user does (the README's start command): the Application from the
 * manifest, then the launcher activity, following each activity that a screen starts. It prints
 * the activities reached with their visible texts and saves the last screen to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {
    private val app = RuntimeEnvironment.getApplication()
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsFromTheLauncherAndReachesTheMainScreen() {
        println("Application: ${app.javaClass.name}")
        // If the package had no launcher activity, intent would be null, the loop would not run
        // and reached.last() below would throw.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<Activity>()
        // The cap of five keeps a screen that keeps starting others from looping forever; the loop
        // also ends when a screen starts nothing.
        while (intent != null && reached.size < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // The splash may wait up to 10 seconds for remote config; later screens settle sooner.
            settle(if (reached.isEmpty()) 15_000 else 2_000) { activity.isFinishing || shadowOf(activity).peekNextStartedActivity() != null }
            reached += activity
            println("Activity: ${type.name}")
            println("  texts: ${visibleTexts(activity.window.decorView)}")
            // nextStartedActivity removes the queued Intent; null here ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // The token flag may be set after the last screen settles, so it gets its own wait of up
        // to 15 seconds.
        settle { prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false) }
        println("Country: ${prefs.getString("COUNTRY_CODE", null)}, device registered: ${prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false)}")
        screenshot(reached.last())

        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        println("Notification channels: ${channels.map { it.id }}, container started: ${GlobalContext.getOrNull() != null}")

        // Exactly these two channel ids, compared as sets so their order does not matter.
        assertEquals(setOf("general_channel_id", "news_channel_id"), channels.map { it.id }.toSet())
        assertEquals("ixvelio.app.valvotec.screen.home.MainActivity", reached.last().javaClass.name)
        // isShown is true only if the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(reached.last().findViewById<View>(R.id.bottomNav)!!.isShown)
        assertTrue(prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false))
    }

    /** Runs the main looper until [done] or [timeoutMillis] pass. */
    private fun settle(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        // The condition is checked before each round, so an already-true one returns after a
        // single idle; each round runs looper tasks due in the next 20 ms of the looper's clock,
        // then sleeps 20 ms of real time so other threads can deliver results.
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // A last idle runs whatever is due now, whether done was met or the deadline passed; a
        // timeout never throws here, leaving the caller's assertions to fail.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Gathers non-blank texts of shown TextViews depth first in child order; a hidden view drops
     * its whole subtree, and buttons count because Button is a TextView.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        // A view not laid out has width or height 0, which createBitmap rejects, so each side is
        // raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory the tests run from.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        private lateinit var server: StandInServer

        /** The server is up before the Application starts, as it is for an installed app. */
        @BeforeClass @JvmStatic
        fun startServer() {
            // Takes the text between the api_key element's > and the next <: a line such as
            // <string name="api_key">abc</string> gives abc; the !! fails class setup if the
            // string is absent.
            val key = Regex("name=\"api_key\"[^>]*>([^<]+)<").find(File("src/main/res/values/strings.xml").readText())!!.groupValues[1]
            server = StandInServer(8089).requireJwt(key).start()
            // A device has an ANDROID_ID; Robolectric's settings start without one.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2c1a9e8d7b6c4a")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
