/*
 * Checks that the splash activity, launched by a launcher Intent into a task where it is not the
 * root, finishes in onCreate and starts no other screen. setIsTaskRoot is set on the controller's
 * activity before create() runs, and only create() is called, not setup().
 */
package ixvelio.app.valvotec.start

import android.content.Intent
import ixvelio.app.valvotec.screen.splash.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    /**
     * Action MAIN with category LAUNCHER matches what a launcher sends.
     */
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherIntentOnARunningTaskFinishesAtOnce() {
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher)
        shadowOf(controller.get()).setIsTaskRoot(false)
        val splash = controller.create().get()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
