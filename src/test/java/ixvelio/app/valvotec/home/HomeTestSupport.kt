/*
 * Shared helpers for the home tests: a wait that pumps the main looper, and a routine that carries
 * MainActivity through a shared image and a background-removal result to the cutout home.
 */
package ixvelio.app.valvotec.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import ixvelio.app.valvotec.screen.home.home.HomeTemplateFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until [condition] holds; fails after 15 seconds, naming [what]. */
internal fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    // Each pass checks the condition and runs all queued main-looper work. It then fails with
    // IllegalStateException if 15 seconds have gone, or else sleeps 20 ms so background threads
    // can finish.
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The cutout home as a user reaches it: MainActivity, a shared image, then [result] back from background removal. */
internal fun openCutoutHome(result: RemovingImageData): Pair<ActivityController<MainActivity>, HomeTemplateFragment> {
    // The granted photo permission keeps the share from going through a permission request first.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val main = controller.get()
    val host = main.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
    // The categories must be present before the share, because the cutout home builds on them.
    waitFor("the categories") { (host.childFragmentManager.primaryNavigationFragment as HomeFragment).controller.items.isNotEmpty() }
    controller.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/images/9")))
    shadowOf(Looper.getMainLooper()).idle()
    val removal = shadowOf(main).nextStartedActivityForResult.intent
    shadowOf(main).receiveResult(removal, Activity.RESULT_OK, Intent().putExtra("data", result))
    shadowOf(Looper.getMainLooper()).idle()
    // The controller is returned so callers can drive the activity's lifecycle; after the result
    // the primary fragment must be HomeTemplateFragment, or the cast fails.
    return controller to host.childFragmentManager.primaryNavigationFragment as HomeTemplateFragment
}
