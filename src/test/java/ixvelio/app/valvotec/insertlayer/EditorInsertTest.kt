/*
 * Drives LayerEditorActivity, opened through openEditorFromHome, with the results its insert and
 * background sheets would hand back, then checks the layer list. deliver sets a fragment result
 * under a request key, with the item as "data", and idles the main looper so the editor's listener
 * runs before any assertion. Results that first need another screen, background removal or the
 * plans screen, are answered with receiveResult on the intent the editor started. The editor
 * starts with two layer items, so one insert makes three, and a new layer comes first in
 * getLayerItems. tearDown closes editors before stopping the server and Koin.
 */
package ixvelio.app.valvotec.insertlayer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.google.gson.Gson
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.data.editor.stock.Urls
import ixvelio.app.valvotec.editor.awaitEditor
import ixvelio.app.valvotec.editor.openEditorFromHome
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.editor.closeEditors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pickerdialog.ImagePickerBottomSheet
import stubs.server.StandInServer
import java.io.File

/** The editor's insert and background results, opened from home's birthday_1 tap as in editor/LayerEditorJobsTest. */
@RunWith(RobolectricTestRunner::class)
class EditorInsertTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        closeEditors()
        server.stop()
        stopKoin()
    }

    private fun openEditor(): LayerEditorActivity = openEditorFromHome().get()

    private fun deliver(editor: LayerEditorActivity, key: String, data: Parcelable) {
        editor.supportFragmentManager.setFragmentResult(key, bundleOf("data" to data))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Parses a JSON file under stubs/server-data, resolved against the test's working directory,
     * into ImageGraphicShape items.
     */
    private fun shapes(file: String) =
        Gson().fromJson(File("stubs/server-data/$file").readText(), Array<ImageGraphicShape>::class.java)

    private fun newImageLayers(editor: LayerEditorActivity) = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().drop(1)

    @Test
    fun aGalleryPickGoesThroughBackgroundRemovalAndComesBackAsANewLayer() {
        val editor = openEditor()
        // Granted before the insert callback, because the sheet opens on its Gallery page, which
        // asks for the photo permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        editor.binding.menuMain.insertCallback!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.supportFragmentManager.fragments.any { it is ImagePickerBottomSheet })

        val picked = Uri.parse("content://media/external/images/media/7")
        // A picked Uri is not added at once: the editor first starts RemovingBackgroundActivity
        // for a result, with the uri as its data and FROM_EDITOR set.
        deliver(editor, "InsertNewLayerBottomSheetFragment", picked)
        val removal = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(RemovingBackgroundActivity::class.java.name, removal.component!!.className)
        assertEquals(picked, removal.data)
        assertTrue(removal.getBooleanExtra("FROM_EDITOR", false))

        // A real 200×100 red PNG is written under filesDir/images, so the editor has a decodable
        // file when the removal result comes back.
        val dir = File(app.filesDir, "images").apply { mkdirs() }
        val cutout = File(dir, "cutout.png")
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, cutout.outputStream())
        val c = Uri.parse(cutout.path)
        // Every uri slot points at the same cutout file, and both rects cover the whole 200×100
        // bitmap.
        val data = RemovingImageData(c, c, c, c, c, "cat", Rect(0, 0, 200, 100), Rect(0, 0, 200, 100))
        shadowOf(editor).receiveResult(removal, Activity.RESULT_OK, Intent().putExtra("data", data))
        // The layer is added asynchronously; 3 means the two starting items plus the cutout, and
        // the cutout must be first.
        awaitEditor("the cutout layer") { editor.getLayerItems().size == 3 }
        assertEquals(c.path, (editor.getLayerItems().first() as EditorMenuImageItem).uri.path)
    }

    @Test
    fun aFreeShapeIsAddedAndAProOneOnlyAfterThePlansScreenSucceeds() {
        val editor = openEditor()
        val all = shapes("graphics.json")
        // A shape with requiredPro false is added straight away, taking the count from 2 to 3.
        deliver(editor, "InsertNewLayerBottomSheetFragment", all.first { it.requiredPro == false })
        awaitEditor("the free shape") { editor.getLayerItems().size == 3 }

        deliver(editor, "InsertNewLayerBottomSheetFragment", all.first { it.requiredPro == true })
        // A pro shape starts PremiumPlanActivity for a result instead of adding a layer, so the
        // count stays at 3 until RESULT_OK comes back.
        val plans = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(PremiumPlanActivity::class.java.name, plans.component!!.className)
        assertEquals(3, editor.getLayerItems().size)
        shadowOf(editor).receiveResult(plans, Activity.RESULT_OK, null)
        awaitEditor("the pro shape") { editor.getLayerItems().size == 4 }
        // "Sun" is the pro shape's title in graphics.json, and the new layer sits first.
        assertEquals("Sun", (editor.getLayerItems().first() as EditorMenuImageItem).title)
    }

    @Test
    fun aStockPhotoIsAddedAsALayer() {
        val editor = openEditor()
        // The layer must keep the photo's regular url exactly, the ?w=1080 query included.
        val url = app.getString(R.string.base_endpoint) + "stock/photos/ph_beach.png?w=1080"
        val photo = StockPhotoItem("p1", null, null, null, 800, 600, null, null, "Lake", null,
            Urls(null, null, url, null, null, null), null, null, null)
        deliver(editor, "InsertNewLayerBottomSheetFragment", photo)
        awaitEditor("the stock layer") { editor.getLayerItems().size == 3 }
        val layer = editor.getLayerItems().first() as EditorMenuImageItem
        assertEquals(url, layer.uri.toString())
        assertEquals("Lake", layer.title)
    }

    @Test
    fun theBackgroundSheetsUriOrCollectionItemReplacesTheBackground() {
        val editor = openEditor()
        val picked = Uri.parse("content://media/external/images/media/9")
        // A Uri on BACKGROUND_REQUEST_KEY replaces the background directly, with no
        // background-removal step.
        deliver(editor, "BACKGROUND_REQUEST_KEY", picked)
        awaitEditor("the picked background") { editor.currentBackgroundItem().uri == picked }

        val sky = shapes("backgrounds.json").first()
        deliver(editor, "BACKGROUND_REQUEST_KEY", sky)
        // A collection item is not used at its stored path: getResizePath with the editor's aspect
        // ratio gives the uri the background should end up with.
        val expected = sky.getResizePath(editor.aspectRatio.width, editor.aspectRatio.height)
        awaitEditor("the collection background") { editor.currentBackgroundItem().uri.toString() == expected }
        // Replacing the background leaves the layer count at its starting 2.
        assertEquals(2, editor.getLayerItems().size)
        // The bitmap loads after the uri changes, so it is awaited separately.
        awaitEditor("its image") { editor.getLayerPreview().layerContainerView.backgroundView.bitmap != null }
    }
}
