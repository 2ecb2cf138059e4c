/*
 * Drives the layer editor end to end under Robolectric: it opens the editor from the home screen's
 * template tap against a local StandInServer, then works the text menu, the outline, shadow,
 * transform and adjust sub menus, and the shapes menu's colour row. Each step acts through the
 * editor's views or callbacks, then waits with awaitEditor until the layer, read back by id, shows
 * the change. Undo history is checked through the view model's newest undo state. Two tests switch
 * to native graphics so that preview bitmaps hold real pixels.
 */
package ixvelio.app.valvotec.effects

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import app.editor.layer2.ImageLayerView
import app.editor.layer2.ValvoTec
import filters.Brightness
import filters.Contrast
import com.google.gson.Gson
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import app.editor.layer.AdjustmentListenerImpl
import dialogs.ColorPickerDialog
import history.LayerAction
import history.LayerChange
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.valvotec.editor.awaitEditor
import ixvelio.app.valvotec.editor.openEditorFromHome
import ixvelio.app.valvotec.editor.tapColorTile
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerAdjust
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import ixvelio.app.valvotec.editor.closeEditors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import slider.ColorPickerView
import stubs.server.StandInServer
import activityext.isNoShadow
import viewext.isNoOutline

/** The text menu and the effects sub menus on birthday_1's layers, reached from home's template tap. */
@RunWith(RobolectricTestRunner::class)
class EditorEffectsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server listens on port 8089, is told to require a JWT for the app's api_key string, and
     * starts as soon as the test class is constructed.
     */
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        // Editors are closed before the server stops, and Koin is stopped last so the next test's
        // application can start its own context.
        closeEditors()
        server.stop()
        stopKoin()
    }

    /**
     * get() waits for the editor that the home screen's template tap opens.
     */
    private fun openEditor(): LayerEditorActivity = openEditorFromHome().get()

    /** A tap on the text layer's row in the layer list opens the text menu. */
    private fun openTextMenu(editor: LayerEditorActivity): EditorMenuTextItem {
        val text = editor.getLayerItems().filterIsInstance<EditorMenuTextItem>().single()
        // The layer controller's callback is what a tap on a layer row calls; a fresh View is
        // passed as the tapped view.
        editor.getLayerController().callbacks!!.invoke(View(editor), text)
        awaitEditor("the text menu") { editor.binding.menuText.isShown }
        return text
    }

    /**
     * Reads the layer as the editor holds it now, by id, so checks see the current state rather
     * than the item captured when the menu opened.
     */
    private fun text(editor: LayerEditorActivity, layerId: Int) = editor.findLayerById(layerId) as EditorMenuTextItem

    @Test
    fun textMenuEditsTheTextColoursLocksDuplicatesAndDeletes() {
        val editor = openEditor()
        val text = openTextMenu(editor)
        val menu = editor.binding.menuText
        menu.binding.optionEditText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single()
        // The edit dialog opens on the template's own text.
        assertEquals("Happy Birthday", dialog.requireView().findViewById<EditText>(R.id.edt_text)!!.text.toString())
        dialog.requireView().findViewById<EditText>(R.id.edt_text)!!.setText("Many Happy Returns")
        dialog.requireView().findViewById<View>(R.id.tv_done)!!.performClick()
        awaitEditor("the new text") { text(editor, text.layerId).textItem.text == "Many Happy Returns" }

        // the colour row's picker tile opens the colour picker; its top left is red
        menu.binding.rvColor.tapColorTile(0)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = editor.supportFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single()
        picker.requireView().findViewById<ColorPickerView>(R.id.color_picker_view)!!.selectAt(0f, 0f)
        picker.requireView().findViewById<View>(R.id.btn_done)!!.performClick()
        awaitEditor("the red text") { text(editor, text.layerId).textItem.textColor == Color.RED }

        menu.binding.optionDuplicate.performClick()
        // Duplicating adds a third layer and moves the menu onto the copy, whose id differs from
        // the original's.
        awaitEditor("the copy, selected") { editor.getLayerItems().size == 3 && menu.item.layerId != text.layerId }
        menu.binding.optionDelete.performClick()
        // Delete removes the selected copy, and the original layer is still found by its id.
        awaitEditor("the copy gone") { editor.getLayerItems().size == 2 && editor.findLayerById(text.layerId) != null }

        // The menu is reopened on the original before locking, because it last showed the deleted
        // copy.
        openTextMenu(editor).let { menu.binding.optionLock.performClick() }
        awaitEditor("the lock") { text(editor, text.layerId).isLocked }
    }

    @Test
    fun outlineAndShadowApplyToTheLayerAndResetClearsThem() {
        val editor = openEditor()
        val text = openTextMenu(editor)
        editor.binding.menuText.binding.btnOutline.performClick()
        awaitEditor("the outline menu") { editor.binding.subMenuOutline.isShown }
        // Opening the outline menu already gives the text layer a visible outline.
        assertFalse(text(editor, text.layerId).outline.isNoOutline())
        val outline = LayerOutline.Default.copy(size = 6, blur = 20, color = Color.BLUE)
        // The sub menu's callback is called directly with a custom outline, and the layer holds it
        // at once, before Done is tapped.
        editor.binding.subMenuOutline.callback!!.invoke(text(editor, text.layerId), outline)
        assertEquals(outline, text(editor, text.layerId).outline)
        editor.binding.subMenuOutline.binding.viewTop.btnDone.performClick()
        awaitEditor("the text menu again") { editor.binding.menuText.isShown && !editor.binding.subMenuOutline.isShown }

        editor.binding.menuText.binding.btnShadow.performClick()
        awaitEditor("the shadow menu") { editor.binding.subMenuShadow.isShown }
        editor.binding.subMenuShadow.callback!!.invoke(text(editor, text.layerId), LayerShadow.Below)
        assertEquals(LayerShadow.Below, text(editor, text.layerId).shadow)
        editor.binding.subMenuShadow.binding.viewTop.btnDone.performClick()
        awaitEditor("the text menu again") { editor.binding.menuText.isShown && !editor.binding.subMenuShadow.isShown }

        // Reset on the text menu clears both the outline and the shadow set above.
        editor.binding.menuText.binding.btnReset.performClick()
        awaitEditor("the reset") { text(editor, text.layerId).let { it.outline.isNoOutline() && it.shadow.isNoShadow() } }
    }

    @Test
    fun transformRotatesAndFlipsTheLayer() {
        val editor = openEditor()
        val text = openTextMenu(editor)
        val before = editor.getLayerTransformInfo(text.layerId)!!
        editor.binding.menuText.binding.optionTransform.performClick()
        awaitEditor("the transform menu") { editor.binding.subMenuTransform.isShown }
        // Flipping before any turn negates the layer's own scaleX.
        editor.binding.subMenuTransform.binding.transformFlipHorizontal.performClick()
        awaitEditor("the flip") { editor.getLayerTransformInfo(text.layerId)!!.scaleX == -before.scaleX }
        editor.binding.subMenuTransform.binding.transform90.performClick()
        // A quarter turn adds 90 to the starting rotation.
        awaitEditor("the quarter turn") { editor.getLayerTransformInfo(text.layerId)!!.rotation == before.rotation + 90 }
        assertEquals(LayerAction.TRANSFORM, (editor.viewModel().undoRedo.undoStates.last() as LayerChange).type)
    }

    @Test
    fun adjustSetsTheLayersAdjustsAsOneUndoStep() {
        val editor = openEditor()
        val image = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        // Passing a View with the option_adjust id to the image menu's callback acts as a tap on
        // its adjust option.
        editor.binding.menuImage.callback!!.invoke(View(editor).apply { id = R.id.option_adjust }, image)
        awaitEditor("the adjust menu") { editor.binding.subMenuAdjust.isShown }
        val adjusts = listOf(LayerAdjust("brightness", 30f), LayerAdjust("contrast", -10f))
        // Both adjusts go in through one onAdjust call, and the filter chain then holds them in
        // list order.
        AdjustmentListenerImpl(editor).onAdjust(image, adjusts)
        awaitEditor("the adjusts") { editor.findLayerById(image.layerId)!!.adjusts == adjusts }
        // they reach the GPU filter, which draws nothing under Robolectric (no EGL config), so the preview keeps its image
        assertEquals(listOf(Brightness::class, Contrast::class), ValvoTec.valvoTec.value.filter.filters.map { it::class })
        // The newest undo state is an ADJUST change.
        assertEquals(LayerAction.ADJUST, (editor.viewModel().undoRedo.undoStates.last() as LayerChange).type)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun opacity50FromTheAdjustMenuHalvesTheLayersAlphaAndDoneGoesBackToTheImageMenu() {
        val editor = openEditor()
        val image = editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().single()
        val view = editor.getLayerPreview().findViewById<ImageLayerView>(image.layerId)!!
        // Reads the alpha of the preview bitmap's centre pixel. The native graphics mode is what
        // makes the bitmap hold real pixels.
        val alpha = { view.bitmap!!.let { Color.alpha(it.getPixel(it.width / 2, it.height / 2)) } }
        assertEquals(255, alpha())
        editor.binding.menuImage.callback!!.invoke(View(editor).apply { id = R.id.option_adjust }, image)
        awaitEditor("the adjust menu") { editor.binding.subMenuAdjust.isShown }
        val menu = editor.binding.subMenuAdjust
        // 50 % of 255 is 127.5, which the layer's centre pixel shows as 127.
        menu.onSliderChanged(menu.binding.image, 50f, true) // the first item, opacity
        awaitEditor("the half-transparent layer") { alpha() == 127 }
        // Done leaves the adjust menu and goes back to the image menu.
        menu.binding.content.btnDone.performClick()
        awaitEditor("the image menu again") { editor.binding.menuImage.isShown && !menu.isShown }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aColourFromTheShapesMenuTintsTheShape() {
        val editor = openEditor()
        // Takes the first non-pro shape from the server's graphics data.
        val shape = Gson().fromJson(java.io.File("stubs/server-data/graphics.json").readText(), Array<ImageGraphicShape>::class.java)
            .first { it.requiredPro == false }
        // Posting a result under the insert sheet's key adds the shape in the same way the layer
        // sheet does.
        editor.supportFragmentManager.setFragmentResult("InsertNewLayerBottomSheetFragment", bundleOf("data" to shape))
        awaitEditor("the shape") { editor.getLayerItems().size == 3 }
        // The new shape comes first in the layer list, ahead of the template's two layers.
        val layer = editor.getLayerItems().first() as EditorMenuImageItem
        editor.getLayerController().callbacks!!.invoke(View(editor), layer)
        awaitEditor("the shape's menu") { editor.binding.menuImage.isShown && editor.binding.menuImage.binding.rvColor.isShown }
        // the picker tile, then the palette: white, black, yellow, red, green, blue #4481F8
        editor.binding.menuImage.binding.rvColor.tapColorTile(6)
        awaitEditor("the tint") { (editor.findLayerById(layer.layerId) as EditorMenuImageItem).color == "#4481F8" }
        val view = editor.getLayerPreview().findViewById<ImageLayerView>(layer.layerId)!!
        awaitEditor("the tinted drawing") {
            // While there is no bitmap yet, the wait goes on.
            val bitmap = view.bitmap ?: return@awaitEditor false
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            // Only fully opaque pixels are compared, since edge pixels blend with what is behind
            // them. At least one opaque pixel must exist, so an empty drawing cannot pass.
            pixels.any { Color.alpha(it) == 255 } && pixels.filter { Color.alpha(it) == 255 }.all { it == Color.parseColor("#4481F8") }
        }
    }
}
