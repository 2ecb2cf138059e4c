/*
 * Tests what the layer editor does once opened from home with birthday_1: it builds layers from
 * the server's template and runs the per-layer more menu with undo and redo. It also covers image
 * auto-light, resizing, saves for free and paying users, and writing unsaved work to recent
 * projects. Each test builds the editor through openEditor, which keeps the controller so
 * lifecycle steps can be driven, and tearDown ends the activities before the server stops. Most
 * actions go through the editor's callbacks with a View carrying the menu option's id, the same
 * form a menu click passes.
 */
package ixvelio.app.valvotec.editor

import android.os.Looper
import android.view.View
import app.editor.layer2.ImageLayerView
import android.app.Activity
import app.core.RemoteTemplateSource
import app.dialog.InfoDialogFragment
import ixvelio.app.valvotec.data.template.Template
import android.content.Intent
import history.ResizeChange
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity
import android.widget.EditText
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import editormenu.EditorMenuItem
import ixvelio.app.valvotec.dialog.SaveImageActivity
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer

/** The layer editor, opened from home's template tap with the server's birthday_1 (a photo and a headline). */
@RunWith(RobolectricTestRunner::class)
class LayerEditorJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new server for each test instance, stopped in tearDown only after closeEditors has waited
     * for the loads that use it.
     */
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()
    /**
     * Kept so that a test can pause and stop the activity through its lifecycle.
     */
    private lateinit var controller: ActivityController<LayerEditorActivity>

    @After
    fun tearDown() {
        closeEditors()
        server.stop()
        stopKoin()
    }

    private fun openEditor(change: (Template) -> Template = { it }, layers: Int = 2): LayerEditorActivity {
        controller = openEditorFromHome(change, layers)
        return controller.get()
    }

    private fun more(editor: LayerEditorActivity, action: Int, layer: EditorMenuItem) {
        // The more menu acts on the clicked view's id, so a bare View with that id acts as the
        // chosen option.
        editor.getLayerPreview().moreCallback!!.invoke(View(editor).apply { id = action }, layer.layerId)
        // The layer change is applied through posted work, so the looper is idled before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTemplateBecomesLayersWithItsImageFetchedFromTheServer() {
        val editor = openEditor()
        val image = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        val text = editor.getLayerItems().filterIsInstance<EditorMenuTextItem>().single()
        assertEquals("Happy Birthday", text.textItem.text)
        // The image layer's Uri starts with the server's base endpoint, showing that its picture
        // comes from the server.
        assertTrue(image.uri.toString().startsWith(app.getString(R.string.base_endpoint)))
        assertTrue(image.isSample) // opened without a photo, the template's replaceable image is its sample
        val view = editor.getLayerPreview().layerContainerView.findViewById<ImageLayerView>(image.layerId)!!
        assertNotNull(view.bitmap)
        assertFalse(editor.binding.layerPreviewThumbnail.isShown)
    }

    @Test
    fun layerMenuDuplicatesDeletesReordersLocksAndUndoRedoFollow() {
        val editor = openEditor()
        val text = editor.getLayerItems().filterIsInstance<EditorMenuTextItem>().single()
        val before = editor.getLayerTransformInfo(text.layerId)!!

        more(editor, R.id.tv_duplicate, text)
        assertEquals(3, editor.getLayerItems().size)
        val copy = editor.getLayerItems().first { it.layerId != text.layerId && it is EditorMenuTextItem }
        // The duplicate sits 0.05 of the preview width to the right of the original.
        assertEquals(before.centerX + 0.05f, editor.getLayerTransformInfo(copy.layerId)!!.centerX, 0.01f)
        // Undo removes the duplicate and redo restores it, so the count goes 3, 2, 3.
        editor.binding.undo.performClick()
        assertEquals(2, editor.getLayerItems().size)
        editor.binding.redo.performClick()
        assertEquals(3, editor.getLayerItems().size)

        more(editor, R.id.tv_delete, copy)
        assertEquals(listOf(text.layerId), editor.getLayerItems().filter { it is EditorMenuTextItem }.map { it.layerId })

        val order = editor.getLayerItems().map { it.layerId }
        // With two layers, sending the front one to the back swaps them, so the order reverses.
        more(editor, R.id.tv_bring_back, editor.findLayerById(order.first())!!)
        assertEquals(order.reversed(), editor.getLayerItems().map { it.layerId })

        more(editor, R.id.tv_lock, text)
        assertTrue(editor.findLayerById(text.layerId)!!.isLocked)
    }

    @Test
    fun deletingALayerWhoseWidthThePreviewRoundsTakesItsRowAndUndoBringsItBackOnce() {
        // 700 of 1080 comes back from the preview as 699, so the layer menu's copy differs from the list's item
        val editor = openEditor({ t -> t.copy(concepts = t.concepts.map { c -> c.copy(image = c.image?.copy(width = 700f)) }) })
        val image = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        more(editor, R.id.tv_delete, image)
        // The delete removes the layer from the list even though the menu's copy of the item
        // differs from the list's, leaving only the headline.
        assertEquals(1, editor.getLayerItems().size)
        editor.binding.undo.performClick()
        // Undo restores exactly one item with that id, never a doubled row.
        assertEquals(1, editor.getLayerItems().count { it.layerId == image.layerId })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageLayersPictureIsItsOwnThroughUndoResetAutoLightAndASecondOpening() {
        // The template's photo as an ordinary image (a sample is drawn into a bitmap of its own anyway).
        val ownPhoto = { t: Template -> t.copy(concepts = t.concepts.map { it.copy(isReplaceable = false) }) }
        // A var, because the second half of the test reopens the editor and the local helpers must
        // read the new one.
        var editor = openEditor(ownPhoto)
        val image = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        // Local functions read editor when they are called, so after the reassignment they look at
        // the reopened editor.
        fun picture(layerId: Int = image.layerId) = editor.getLayerPreview().layerContainerView.findViewById<ImageLayerView>(layerId)?.bitmap
        fun press(button: View, what: String, autoLight: Boolean) {
            button.performClick()
            // The wait covers both the expected auto-light state and a present bitmap, because the
            // picture is replaced asynchronously after each press.
            awaitEditor(what) { (editor.findLayerById(image.layerId) as EditorMenuImageItem).isAutoLightOn == autoLight && picture() != null }
            assertFalse(picture()!!.isRecycled)
        }
        more(editor, R.id.tv_delete, image)
        press(editor.binding.undo, "the layer back", false)
        // Invoking the layer controller's callback with the layer selects it and opens the image
        // menu.
        editor.getLayerController().callbacks!!.invoke(View(editor), editor.findLayerById(image.layerId)!!)
        awaitEditor("the image menu") { editor.binding.menuImage.isShown }
        press(editor.binding.menuImage.binding.btnReset, "the reset layer", false)
        press(editor.binding.menuImage.binding.btnAutoLight, "auto light on", true)
        press(editor.binding.menuImage.binding.btnAutoLight, "auto light off", false)
        press(editor.binding.menuImage.binding.btnAutoLight, "auto light on again", true)
        // Saving reads media images, so the permission is granted before either save.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        fun freeSaveExportsThePhoto() {
            chooseSaveOption(editor, R.id.vFree)
            awaitEditor("the saved-image screen") { shadowOf(editor).peekNextStartedActivity() != null }
            val saved = shadowOf(editor).nextStartedActivity.getParcelableExtra<SaveImageActivity.SaveData>("data")!!.saveImageResult
            val png = android.graphics.BitmapFactory.decodeFile(saved.nonWatermarkUri.path)
            assertNotEquals(android.graphics.Color.parseColor("#F48FB1"), png.getPixel(540, 486)) // the photo, over the background
        }
        freeSaveExportsThePhoto()

        // The same template again in this process, then a free save.
        closeEditors()
        editor = openEditor(ownPhoto)
        // The reopened layer must have a usable picture, not one recycled along with the first
        // editor.
        assertFalse(picture(editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single().layerId)!!.isRecycled)
        freeSaveExportsThePhoto()
    }

    @Test
    fun addTextAddsATextLayerOnTop() {
        val editor = openEditor()
        editor.binding.menuMain.addTextCallback!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single()
        dialog.requireView().findViewById<EditText>(R.id.edt_text)!!.setText("Hi")
        dialog.requireView().findViewById<View>(R.id.tv_done)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The new text layer is first in the list, which is the top of the stack.
        assertEquals(3, editor.getLayerItems().size)
        assertEquals("Hi", (editor.getLayerItems().first() as EditorMenuTextItem).textItem.text)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun saveOffersAFreeUserTheOptionsAndExportsAfterAPurchase() {
        val editor = openEditor()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // The pro option sends a free user to the plans screen, started for a result.
        chooseSaveOption(editor, R.id.vPro)
        shadowOf(Looper.getMainLooper()).idle()
        val plans = shadowOf(editor).nextStartedActivityForResult
        assertEquals(PremiumPlanActivity::class.java.name, plans.intent.component!!.className)
        // Cleared so that the later peek sees only the activity started after the purchase.
        shadowOf(editor).clearNextStartedActivities()

        // The plans screen comes back with a purchase: the pending save runs.
        BillingStandIn.addPurchaseForTest("premium_yearly", BillingClient.ProductType.SUBS)
        // RESULT_OK from the plans screen runs the save that was waiting on it.
        shadowOf(editor).receiveResult(plans.intent, Activity.RESULT_OK, null)
        awaitEditor("the saved-image screen") { shadowOf(editor).peekNextStartedActivity() != null }
        val saved = shadowOf(editor).nextStartedActivity
        assertEquals(SaveImageActivity::class.java.name, saved.component!!.className)
        val result = saved.getParcelableExtra<SaveImageActivity.SaveData>("data")!!.saveImageResult
        val png = android.graphics.BitmapFactory.decodeFile(result.nonWatermarkUri.path)
        // The export keeps the template's 1080 width.
        assertEquals(1080, png.width)
        assertEquals(android.graphics.Color.parseColor("#F48FB1"), png.getPixel(0, 0)) // the template's background colour
        // A completed export marks the project as saved.
        assertTrue(editor.viewModel().isSaved())
    }

    @Test
    fun resizeOpensTheResizeScreenAndItsResultMovesTheLayers() {
        val editor = openEditor()
        val text = editor.getLayerItems().filterIsInstance<EditorMenuTextItem>().single()
        editor.binding.menuMain.resizeCallback!!.invoke()
        awaitEditor("the resize screen") { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        val data = request.getParcelableExtra<ResizeActivity.ResizeData>("data")!!
        assertEquals(AspectRatio(1080, 1080), data.aspectRatio)

        // 1:1 fitted into 1080x1920 keeps 1080x1080, so offsets from the centre shrink by 1080/1920.
        val result = ResizeActivity.ResizeResult(data.aspectRatio, AspectRatio(1080, 1920), "FIT")
        // The result is delivered against the request's own intent, as the resize screen's answer
        // to it.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("data", result))
        awaitEditor("the resized layers") { editor.aspectRatio == AspectRatio(1080, 1920) }
        // The expected value takes the headline's centre as 0.35 below the middle: 0.5 + 0.35 *
        // 1080 / 1920 = 0.696875.
        assertEquals(0.5f + 0.35f * 1080 / 1920, editor.getLayerTransformInfo(text.layerId)!!.centerY, 0.01f)
        // The resize is recorded as one ResizeChange at the end of the undo stack.
        assertTrue(editor.viewModel().undoRedo.undoStates.last() is ResizeChange)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun autoLightSwapsInTheServersRetouchedImageAndTheSecondPressTheOriginal() {
        val editor = openEditor()
        val image = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        val view = editor.getLayerPreview().layerContainerView.findViewById<ImageLayerView>(image.layerId)!!
        // A copy is kept because the view's bitmap is swapped when auto-light applies, and sameAs
        // needs the original pixels afterwards.
        val original = view.bitmap!!.copy(android.graphics.Bitmap.Config.ARGB_8888, false)
        editor.getLayerController().callbacks!!.invoke(View(editor), image)
        awaitEditor("the image menu") { editor.binding.menuImage.isShown }
        editor.binding.menuImage.binding.btnAutoLight.performClick()
        // The retouched picture is compared pixel by pixel with the copy and must differ from it,
        // besides the flag being on.
        awaitEditor("the retouched image") { (editor.findLayerById(image.layerId) as EditorMenuImageItem).isAutoLightOn && view.bitmap?.sameAs(original) == false }
        val retouched = (editor.findLayerById(image.layerId) as EditorMenuImageItem)
        // The retouched image is stored as a local file, while the layer's source Uri stays the
        // server's.
        assertTrue(java.io.File(retouched.autoLightUri!!.path!!).isFile)
        assertEquals(image.uri, retouched.uri)

        editor.binding.menuImage.binding.btnAutoLight.performClick()
        // The second press brings back exactly the original pixels.
        awaitEditor("the original image") { !(editor.findLayerById(image.layerId) as EditorMenuImageItem).isAutoLightOn && view.bitmap?.sameAs(original) == true }
    }

    @Test
    fun anImageTheServerLacksShowsTheLoadErrorWithRetry() {
        // The image path names a file the server lacks; layers is 0 because no layer ever loads.
        val editor = openEditor({ t -> t.copy(concepts = t.concepts.map { c -> c.copy(image = c.image?.copy(path = "birthday_1/gone.png")) }) }, 0)
        awaitEditor("the load error") { editor.supportFragmentManager.fragments.any { it is InfoDialogFragment } }
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().single()
        assertEquals(editor.getString(R.string.common_retry), dialog.positiveAction!!.label)
        // A failed image load leaves the editor with no layers at all.
        assertTrue(editor.getLayerItems().isEmpty())
    }

    @Test
    fun unsavedChangesAreWrittenToTheRecentProjectsWhenTheEditorStops() {
        // The photo's height is set to 400 so the saved height can be told apart from its width.
        val editor = openEditor({ t -> t.copy(concepts = t.concepts.map { c -> c.copy(image = c.image?.copy(height = 400f)) }) })
        val text = editor.getLayerItems().filterIsInstance<EditorMenuTextItem>().single()
        // The duplicate leaves the project with changes not yet saved, which stopping must write.
        more(editor, R.id.tv_duplicate, text)
        // Stopping the activity is what writes the project to recent projects.
        controller.pause().stop()
        val source = RemoteTemplateSource(app)
        // the project is written, then the save counts as done
        awaitEditor("the saved project") { editor.viewModel().isSaved() }
        val saved = RemoteTemplateSource.readRecentTemplates(source).first { it.id == "birthday_1" }
        // The photo, the headline and the headline's duplicate.
        assertEquals(3, saved.concepts.size)
        // the photo keeps its own height, not its width
        val photo = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        // Concept ids are the layer ids as strings.
        assertEquals(photo.transformInfo.imageHeight.toFloat(), saved.concepts.first { it.id == photo.layerId.toString() }.image!!.height)
    }

    @Test
    fun theBackgroundTakesAColourAndItsDeleteLeavesItBlank() {
        val editor = openEditor()
        val background = editor.currentBackgroundItem()
        // a tap on the background's row opens its menu; its colour row: the picker tile, then white, black, yellow, red
        editor.getLayerController().callbacks!!.invoke(View(editor), background)
        awaitEditor("the background menu") { editor.binding.menuBackground.isShown }
        // tapColorTile lays the row out first, so position 4 has a view holder to click.
        editor.binding.menuBackground.binding.rvColor.tapColorTile(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("#FA3232", editor.currentBackgroundItem().color)

        // The background menu's delete clears the colour but keeps the same layer, so the id stays
        // unchanged.
        editor.binding.menuBackground.callback!!.invoke(View(editor).apply { id = R.id.option_delete }, editor.currentBackgroundItem())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, editor.currentBackgroundItem().color)
        assertEquals(background.layerId, editor.currentBackgroundItem().layerId)
        // Undo restores the colour that the delete cleared.
        editor.binding.undo.performClick()
        assertEquals("#FA3232", editor.currentBackgroundItem().color)
    }

    @Test
    fun aFreeSaveGoesThroughTheRewardedAdAndIsCounted() {
        val editor = openEditor()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        chooseSaveOption(editor, R.id.vFree)
        // The ads stand-in never fills, so the save goes on without an ad.
        awaitEditor("the saved-image screen") { shadowOf(editor).peekNextStartedActivity() != null }
        assertEquals(SaveImageActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        // Exactly one save is counted in the snap_edit preferences under SAVED_IMAGE_COUNT; 0 is
        // what getInt returns if the count was never written.
        assertEquals(1, app.getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0))
    }
}
