/*
 * Drives the background-removal refine editor under Robolectric with native graphics. Each test
 * writes a red 100x100 image and a half-opaque mask to app storage and starts
 * RemoveBackgroundEditorActivity with them as the "data" extra. It then finds the main editor
 * fragment as the nav host's primary fragment. Helpers turn image-pixel positions into touch
 * events on the snap pad, wait for the bitmaps to load, and press save to read back the result
 * intent and the mask decoded from disk. Tests cover the entry from the cutout home, crop presets
 * and crop errors, an unreadable mask and the hold-to-preview original.
 */
package ixvelio.app.valvotec.cutout

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dialog.InfoDialogFragment
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.home.openCutoutHome
import ixvelio.app.valvotec.home.waitFor
import stubs.server.StandInServer
import ixvelio.app.valvotec.customview.MagnifierView
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView
import ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment
import ixvelio.app.valvotec.screen.removebg.crop.FixedRatio
import ixvelio.app.valvotec.screen.removebg.crop.RatioItemView
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundEditorActivity
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The cutout refine editor: erase and restore with the slider's brush size, undo/redo, save as RemovingImageData. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutRefineTest {
    /**
     * The application context the helpers share: the test files go under its filesDir and the
     * editor Intent is built with it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test begins without one.
        stopKoin()
    }

    /** A 100x100 red image and a mask whose left half is opaque and right half transparent. */
    private fun removalResult(maskMissing: Boolean = false): RemovingImageData {
        // Both files live in filesDir/images; mkdirs does nothing when the folder exists, and each
        // call overwrites source.png and mask.png.
        val dir = File(app.filesDir, "images").apply { mkdirs() }
        val image = File(dir, "source.png")
        val mask = File(dir, "mask.png")
        // eraseColor makes every pixel opaque red, and the PNG is written at quality 100.
        Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, image.outputStream())
        if (!maskMissing) {
            // A new ARGB_8888 bitmap starts fully transparent, so only columns 0..49, painted
            // white, become opaque, and columns 50..99 keep alpha 0.
            val m = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            for (x in 0 until 50) for (y in 0 until 100) m.setPixel(x, y, Color.WHITE)
            m.compress(Bitmap.CompressFormat.PNG, 100, mask.outputStream())
        } else {
            // Deleting the mask leaves all four mask URIs below pointing at a file that does not
            // exist, which the unreadable-mask test relies on.
            mask.delete()
        }
        // The same mask URI fills all four mask slots, and the second Rect covers the left half,
        // the same columns the mask makes opaque.
        return RemovingImageData(
            Uri.fromFile(image), Uri.fromFile(mask), Uri.fromFile(mask), Uri.fromFile(mask), Uri.fromFile(mask),
            "cat", Rect(0, 0, 100, 100), Rect(0, 0, 50, 100),
        )
    }

    private fun open(data: RemovingImageData): Pair<RemoveBackgroundEditorActivity, RemoveBackgroundMainEditorFragment> {
        // The editor gets its input from the "data" extra, the same key that save() reads back
        // from the result.
        val intent = Intent(app, RemoveBackgroundEditorActivity::class.java).putExtra("data", data)
        // setup() takes the activity to resumed and visible() attaches its window so views are
        // measured; idling the looper then runs pending fragment transactions and posts.
        val activity = Robolectric.buildActivity(RemoveBackgroundEditorActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.removeBackgroundNavHost) as NavHostFragment
        // The cast fails if the nav host's primary navigation fragment is not the main editor.
        return activity to host.childFragmentManager.primaryNavigationFragment as RemoveBackgroundMainEditorFragment
    }

    /**
     * The brush view sits inside the snap pad's own binding; loaded() and stroke() read maskBitmap
     * and displayBounds from it.
     */
    private fun brushOf(fragment: RemoveBackgroundMainEditorFragment) =
        fragment.binding!!.vSnapPad.binding.brushImageView as BrushImageView

    /** One finger stroke that ends at the point (x, y) of the image, in image pixels (on screen: zoomed and panned). */
    private fun stroke(fragment: RemoveBackgroundMainEditorFragment, x: Float, y: Float, whileDown: () -> Unit = {}) {
        val pad = fragment.binding!!.vSnapPad
        // displayBounds is where the 100-pixel-wide image is drawn, so scale is screen pixels per
        // image pixel: with bounds 500 wide, scale is 5, and x = 25 lands 125 past bounds.left
        // before pan and zoom are applied.
        val bounds = brushOf(fragment).displayBounds
        val scale = bounds.width() / 100f
        val px = (bounds.left + x * scale + pad.panX) * pad.realZoom
        val py = (bounds.top + y * scale + pad.panY) * pad.realZoom
        val t = SystemClock.uptimeMillis()
        // The finger goes down 30 pixels left of the target and moves onto it, so the stroke is a
        // short horizontal segment that ends at (x, y); whileDown runs after the move and before
        // the up.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px - 30f, py, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, px, py, 0))
        whileDown()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, px, py, 0))
        // Idling after ACTION_UP lets the stroke be committed before the caller checks undo state
        // or saves.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun save(activity: RemoveBackgroundEditorActivity, fragment: RemoveBackgroundMainEditorFragment): Pair<RemovingImageData, Bitmap> {
        // The test waits until the activity is finishing, then reads the result code and the
        // RemovingImageData in the "data" extra.
        fragment.binding!!.save.performClick()
        waitFor("the saved cutout") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<RemovingImageData>("data")!!
        // The mask is decoded from the path of the result's maskUri, so it shows what was written
        // to disk, not the brush's in-memory bitmap.
        return result to BitmapFactory.decodeFile(result.maskUri.path)
    }

    /**
     * Takes coordinates on the 0..100 image scale and maps them to the mask's own size: (25, 50)
     * is pixel (25, 50) on a 100-wide mask and (50, 100) on a 200-wide one.
     */
    private fun alpha(mask: Bitmap, x: Int, y: Int) = Color.alpha(mask.getPixel(x * mask.width / 100, y * mask.height / 100))

    private fun loaded(fragment: RemoveBackgroundMainEditorFragment) {
        waitFor("the image and mask") {
            // stroke() divides by the displayBounds width, so that width must be above zero; the
            // editing bitmap comes from the view model's state.
            brushOf(fragment).maskBitmap != null && brushOf(fragment).displayBounds.width() > 0f &&
                fragment.editorViewModel.editorState.value.editingBitmap != null
        }
    }

    @Test
    fun theCutoutHomesEditCardOpensTheRefineEditorWithTheRemovalResult() {
        val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()
        try {
            val data = removalResult()
            val (controller, screen) = openCutoutHome(data)
            val activity = controller.get()
            // Position 0 of the home's service list is the edit-cutout card, and the wait gives
            // the RecyclerView time to bind it.
            waitFor("the edit-cutout card") { screen.binding.rcvHomeService.findViewHolderForAdapterPosition(0) != null }
            screen.binding.rcvHomeService.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The editor is not launched here: the test reads the Intent the home started and
            // checks its class and that its RemovingImageData extra equals the one passed in.
            val editor = shadowOf(activity).nextStartedActivity
            assertEquals(RemoveBackgroundEditorActivity::class.java.name, editor.component!!.className)
            assertEquals(data, editor.getParcelableExtra<RemovingImageData>("data"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun eraseAndRestoreWithTheSlidersSizeAreSavedAsTheCutout() {
        val (activity, fragment) = open(removalResult())
        loaded(fragment)
        val binding = fragment.binding!!
        // The brush radius becomes 40 divided by the pad's real zoom, then halved: at zoom 2 the
        // radius is 40 / 2 / 2 = 10.
        binding.slider.value = 40f
        val brush = brushOf(fragment)
        val radius = 40f / binding.vSnapPad.engine.realZoom / 2
        assertEquals(radius, brush.brushRadius, 0.01f)
        // Erase (tab 0) in the opaque half, restore (tab 1) in the transparent half.
        stroke(fragment, 25f, 50f) {
            // While the finger is down the magnifier shows the brush's circle.
            val magnifier = binding.minimap.binding.containerView as MagnifierView
            // The minimap is shown and the magnifier active while the finger is down, and the
            // magnifier's circle radius is half the pad's brushSize.
            assertTrue(binding.minimap.isShown && magnifier.active)
            assertEquals(binding.vSnapPad.brushSize / 2, magnifier.circleRadius, 0.01f)
        }
        binding.tabLayout.getTabAt(1)!!.select()
        // Idling lets the tab selection reach the brush before the next stroke.
        shadowOf(Looper.getMainLooper()).idle()
        stroke(fragment, 75f, 50f)
        // Two strokes were made, so undo is enabled.
        assertTrue(binding.undo.isEnabled)

        val (result, mask) = save(activity, fragment)
        assertEquals(100, mask.width)
        // r turns the screen radius back into image pixels: with radius 10 and bounds 500 wide, r
        // is 2, so the checks at rows 50 - 2 - 4 = 44 and 50 + 2 + 4 = 56 fall just outside each
        // horizontal stroke.
        val r = radius * 100f / brush.displayBounds.width()
        // Erasing at (25, 50) cleared an opaque pixel, and a point above the stroke in the same
        // column stays opaque.
        assertEquals(0, alpha(mask, 25, 50))
        assertEquals(255, alpha(mask, 25, (50 - r - 4).toInt()))
        // Restoring at (75, 50) made a transparent pixel opaque, and a point below the stroke in
        // the same column stays transparent.
        assertEquals(255, alpha(mask, 75, 50))
        assertEquals(0, alpha(mask, 75, (50 + r + 4).toInt()))
        // Corners far from both strokes keep the original mask: the top-left is opaque and the
        // bottom-right transparent.
        assertEquals(255, alpha(mask, 5, 5))
        assertEquals(0, alpha(mask, 95, 95))
        // The cutout is the image kept where the mask is.
        val cutout = BitmapFactory.decodeFile(result.objecturi.path)
        // objecturi holds the cutout: the red image where the mask is opaque, and alpha 0 where
        // the stroke erased.
        assertEquals(Color.RED, cutout.getPixel(5, 5))
        assertEquals(0, Color.alpha(cutout.getPixel(25, 50)))
    }

    @Test
    fun undoTakesTheStrokeBackAndRedoPutsItAgain() {
        val (activity, fragment) = open(removalResult())
        loaded(fragment)
        val binding = fragment.binding!!
        // A fresh editor has nothing to undo.
        assertFalse(binding.undo.isEnabled)
        stroke(fragment, 25f, 50f)
        // Each finished stroke pushes one entry onto the snap pad's undoStack.
        assertEquals(1, binding.vSnapPad.undoStack.size)
        binding.undo.performClick()
        assertEquals(0, binding.vSnapPad.undoStack.size)
        assertFalse(binding.undo.isEnabled)
        // Undo empties the stack and enables redo; redo pushes the stroke back.
        assertTrue(binding.redo.isEnabled)
        binding.redo.performClick()
        assertEquals(1, binding.vSnapPad.undoStack.size)
        // A new stroke after an undo drops what redo would have put back.
        stroke(fragment, 75f, 50f)
        // The stack goes to 2 after the stroke above, 1 after this undo, and 2 again after the
        // next stroke, which leaves redo disabled.
        binding.undo.performClick()
        stroke(fragment, 75f, 20f)
        assertFalse(binding.redo.isEnabled)
        // Two undos bring the stack back to 0, which also takes away the first erase at (25, 50).
        binding.undo.performClick()
        binding.undo.performClick()
        // Saved after the undo: the erase is not in the cutout.
        val (_, mask) = save(activity, fragment)
        // With the erase undone, the left half is still fully opaque at (25, 50).
        assertEquals(255, alpha(mask, 25, 50))
    }

    /** The refine editor's crop button, then the crop screen once its presets show. */
    private fun openCrop(activity: RemoveBackgroundEditorActivity, fragment: RemoveBackgroundMainEditorFragment): CropImageFragment {
        // Cropping works on the loaded bitmaps, so the helper waits for them first.
        loaded(fragment)
        fragment.binding!!.btnCrop.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.removeBackgroundNavHost) as NavHostFragment
        // btnCrop navigates inside the same nav host, so the crop screen becomes its new primary
        // fragment.
        waitFor("the crop screen") { host.childFragmentManager.primaryNavigationFragment is CropImageFragment }
        val crop = host.childFragmentManager.primaryNavigationFragment as CropImageFragment
        // Waits until the ratio list reports all eight presets before any preset is tapped.
        waitFor("the presets") { crop.binding!!.rcvRatio.adapter!!.itemCount == 8 }
        return crop
    }

    @Test
    fun retryOnACropErrorPutsTheWindowBackToTheOriginal() {
        val (activity, fragment) = open(removalResult())
        val crop = openCrop(activity, fragment)
        // Preset 4 is 3:4: on the 100x100 image the width becomes 100 * 3 / 4 = 75, centred from
        // (100 - 75) / 2 = 12.5, giving left 12 and right 87.
        crop.binding!!.rcvRatio.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(Rect(12, 0, 87, 100), crop.binding!!.cropImageView.cropRect)
        // Deleting the file at the view model's bitmapPath makes the crop fail when done is
        // pressed, so an InfoDialogFragment appears.
        File(crop.viewModel.bitmapPath!!).delete()
        crop.binding!!.done.performClick()
        waitFor("the error") { activity.supportFragmentManager.fragments.any { it is InfoDialogFragment } }
        // single() also requires exactly one error dialog; its positive button is the retry.
        activity.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().single()
            .requireView().findViewById<View>(R.id.dialogPositive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the retry the window covers the whole image again instead of the 3:4 window.
        assertEquals(Rect(0, 0, 100, 100), crop.binding!!.cropImageView.cropRect)
    }

    @Test
    fun cropPresetsCropTheImageAndItsMaskAlike() {
        val (activity, fragment) = open(removalResult())
        val crop = openCrop(activity, fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.removeBackgroundNavHost) as NavHostFragment
        val list = crop.binding!!.rcvRatio
        // Each tile is named by its FixedRatio id or, for any other ratio type, by toString().
        val names = (0 until 8).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as RatioItemView).ratio.let { r -> if (r is FixedRatio) r.id else r.toString() } }
        assertEquals(listOf("Original", "Free", "1:1", "2:3", "3:4", "16:9", "3:2", "4:3"), names)
        // Preset 5 is 16:9: the height becomes 100 * 9 / 16 = 56.25, centred from 21.875, so the
        // rect spans rows 22 to 78.
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals(Rect(0, 22, 100, 78), crop.binding!!.cropImageView.cropRect)
        crop.binding!!.done.performClick()

        val editor = fragment.editorViewModel
        // The editor's bitmap reaching height 56 shows the cropped result came back; the nav host
        // is then on the main editor again.
        waitFor("the cropped image in the editor") { editor.editorState.value.editingBitmap?.height == 56 }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RemoveBackgroundMainEditorFragment)
        val state = editor.editorState.value
        // The mask is cropped to the same 100x56 as the image.
        assertEquals(100, state.maskBitmap.width)
        assertEquals(56, state.maskBitmap.height)
        assertTrue(File(state.editingBitmapPath).isFile && File(state.maskBitmapPath).isFile)
        val savedMask = BitmapFactory.decodeFile(state.maskBitmapPath)
        // Row 28 is the middle of the 56 rows; column 10 lies in the opaque left half and column
        // 90 in the transparent right half, so the mask lost rows only.
        assertEquals(255, Color.alpha(savedMask.getPixel(10, 28)))
        assertEquals(0, Color.alpha(savedMask.getPixel(90, 28)))
    }

    @Test
    fun aMaskThatCantBeReadBlocksTheEditorWithRetry() {
        val (_, fragment) = open(removalResult(maskMissing = true))
        // With the mask file missing, the editor shows btnRetry and the blockView.
        waitFor("the error") { fragment.binding!!.btnRetry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding!!.blockView.visibility)
    }

    @Test
    fun holdingPreviewShowsTheOriginalImage() {
        val (_, fragment) = open(removalResult())
        loaded(fragment)
        val binding = fragment.binding!!
        // imgOriginal sits inside the snap pad and is hidden until the preview button is held.
        val original = binding.vSnapPad.binding.imgOriginal
        val t = SystemClock.uptimeMillis()
        binding.preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(original.isShown)
        val shown = (original.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // (95, 95) is in the mask's transparent half, so red there shows the unmasked original,
        // not the cutout.
        assertEquals(Color.RED, shown.getPixel(95, 95))
        binding.preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Lifting the finger hides the original again.
        assertFalse(original.isShown)
    }
}
