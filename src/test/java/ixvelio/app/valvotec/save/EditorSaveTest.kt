/*
 * Drives the editor's save button end to end under Robolectric. Each test opens the editor from
 * home, triggers a save, and checks what the save produces or holds back. The server starts when
 * each test instance is built and requires the api key as its JWT. tearDown undoes all shared
 * state the tests touch (open editors, the ad fill hook, the pro flag, the server and the Koin
 * context), so the tests do not depend on their order.
 */
package ixvelio.app.valvotec.save

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.dialog.SaveImageActivity
import ixvelio.app.valvotec.editor.awaitEditor
import ixvelio.app.valvotec.editor.chooseSaveOption
import ixvelio.app.valvotec.editor.openEditorFromHome
import ixvelio.app.valvotec.util.setProUserFlag
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.editor.closeEditors
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import stubs.media.MediaStoreStandIn
import stubs.server.StandInServer
import java.time.Duration

/** The editor's save button, in the editor as home's template tap opens it. */
@RunWith(RobolectricTestRunner::class)
class EditorSaveTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started in the field initializer, so the server is already up when a test body runs;
     * tearDown stops it.
     */
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        closeEditors()
        // Clearing the fill hook means an ad a test installs cannot answer a later test's load.
        RewardedAd.fillNextLoadForTest = null
        // The watermark test sets the flag to true, and it would otherwise carry over to the next
        // test.
        runBlocking { setProUserFlag(false) }
        server.stop()
        stopKoin()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theGalleryCopyCarriesTheWatermarkWhileTheSettingIsOn() {
        // Registers MediaStoreStandIn under the "media" authority, so the saved content Uri can be
        // read back through openInputStream below.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Both passes keep the same pro state, so the watermark preference is the only thing that
        // differs between them.
        runBlocking { setProUserFlag(true) }
        for (watermark in listOf(true, false)) {
            // commit() writes synchronously, so the preference is stored before the editor is
            // opened.
            app.getSharedPreferences("snap_edit", 0).edit().putBoolean("enable_watermark", watermark).commit()
            val editor = openEditorFromHome().get()
            editor.binding.save.performClick()
            // Polls until the save has started its next activity; peek leaves that Intent in the
            // queue for the line below.
            awaitEditor("the saved-image screen") { shadowOf(editor).peekNextStartedActivity() != null }
            val saved = shadowOf(editor).nextStartedActivity
            // savedUri is the gallery copy and nonWatermarkUri is the plain file; their
            // bottom-right corners are compared.
            val result = saved.getParcelableExtra<SaveImageActivity.SaveData>("data")!!.saveImageResult
            val gallery = app.contentResolver.openInputStream(result.savedUri!!)!!.use { BitmapFactory.decodeStream(it) }
            // The bottom right corner, where the app's name is drawn, against the plain PNG's.
            fun corner(b: Bitmap) = IntArray(200 * 50).also { b.getPixels(it, 0, 200, b.width - 220, b.height - 70, 200, 50) }
            // corner reads a 200x50 block that starts 220 px from the right and 70 px from the
            // bottom. On a 1080x1080 image that is x 860–1059, y 1010–1059. The corners differ
            // only when a watermark was drawn, so the result must equal the setting.
            assertEquals(watermark, !corner(gallery).contentEquals(corner(BitmapFactory.decodeFile(result.nonWatermarkUri.path))))
            // Builds the saved screen from the exact Intent the editor started, so its text comes
            // from the real SaveData.
            val screen = Robolectric.buildActivity(SaveImageActivity::class.java, saved).setup().get()
            assertTrue(screen.findViewById<TextView>(R.id.resultText)!!.text.startsWith("1080x1080 · "))
        }
    }

    @Test
    fun aFreeSaveWhoseRewardedAdClosesUnrewardedShowsTheToastAndSavesNothing() {
        val editor = openEditorFromHome().get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The next loaded ad reports shown and then dismissed, and never calls the reward
        // listener, so it closes without a reward.
        RewardedAd.fillNextLoadForTest = object : RewardedAd() {
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
                fullScreenContentCallback!!.onAdShowedFullScreenContent()
                fullScreenContentCallback!!.onAdDismissedFullScreenContent()
            }
        }
        chooseSaveOption(editor, R.id.vFree)
        awaitEditor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.save_reward_not_completed), ShadowToast.getTextOfLatestToast())
        // Advancing two seconds lets delayed work run, so a late save would still show up in the
        // checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(editor).nextStartedActivity)
        // A count still at 0 means no save was recorded.
        assertEquals(0, app.getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0))
    }
}
