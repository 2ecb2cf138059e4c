/*
 * Drives AddTextDialogFragment inside a bare FragmentActivity under Robolectric and reads back
 * what it posts through the fragment-result API under the key AddTextDialogFragment. The show
 * helper lets a test set fields on the fragment before it is shown, registers the listener and
 * idles the main looper so the dialog's view exists. The done helper clicks the done button and
 * unpacks the parcelled TextItem from the "data" entry. The tests cover a new text styled through
 * the full style grid, an existing layer being edited, and cancelling.
 */
package ixvelio.app.valvotec.addtext

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.valvotec.screen.editor.common.TextItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The add-text dialog as the editor shows it: style, size, alignment and the text item it hands back. */
@RunWith(RobolectricTestRunner::class)
class AddTextDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Stays null unless the dialog posts a result, which the cancel test relies on.
     */
    private var result: Bundle? = null

    private fun show(configure: (AddTextDialogFragment) -> Unit = {}): AddTextDialogFragment {
        val dialog = AddTextDialogFragment()
        configure(dialog)
        // Registered before show so that a result posted at any later point is caught; registering
        // again for the same key replaces the earlier listener.
        activity.supportFragmentManager.setFragmentResultListener("AddTextDialogFragment", activity) { _, b -> result = b }
        dialog.show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return dialog
    }

    /**
     * Looks up a style tile in the full grid by its label, searching only the children the
     * RecyclerView has laid out. On a miss, the error lists the visible labels with their top
     * offsets, the grid height and its parent's visibility, to show why the tile was absent.
     */
    private fun View.tile(text: String): View {
        val grid = findViewById<ViewGroup>(R.id.rcv_styles)!!
        val tiles = (0 until grid.childCount).map { grid.getChildAt(it) }
        return tiles.firstOrNull { it.findViewById<TextView>(R.id.tv_text)!!.text.toString() == text }
            ?: error("no $text in " + tiles.map { it.findViewById<TextView>(R.id.tv_text)!!.text.toString() + "@" + it.top } + " h=" + grid.height + " vis=" + (grid.parent as View).visibility)
    }

    private fun done(dialog: AddTextDialogFragment): TextItem {
        dialog.requireView().findViewById<View>(R.id.tv_done)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Throws if nothing was posted or if the bundle holds no parcelable under "data".
        return result!!.getParcelable("data")!!
    }

    @Test
    fun typedTextInAChosenStyleSizeAndAlignmentComesBackAsTheTextItem() {
        val dialog = show()
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.edt_text)!!.setText("Hello")
        // while typing, the short row shows; its last tile opens the full grid
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_bottom_list)!!.visibility)
        val short = view.findViewById<RecyclerView>(R.id.rcv_styles_short)!!
        // Scrolling to the end makes the RecyclerView lay out the last tile, which is then its
        // last child.
        short.scrollToPosition(9)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (0 until short.childCount).map { short.getChildAt(it) }.last().performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_bottom_list)!!.visibility)
        view.tile("Retro").performClick()
        view.findViewById<Slider>(R.id.slider_text_size)!!.value = 60f
        view.findViewById<View>(R.id.gravity_end)!!.performClick()
        assertEquals(true, view.findViewById<View>(R.id.gravity_end)!!.isSelected)

        val item = done(dialog)
        val retro = TextItem.defaultStyles().first { it.id == "style_retro" }
        assertEquals(retro.font, item.font)
        // The returned item is the Retro style with the typed text, size 60 and end alignment
        // centred vertically. textFont is overwritten with the style's own before comparing, and
        // font was checked separately above.
        assertEquals(retro.copy(text = "Hello", textSize = 60f, gravity = Gravity.END or Gravity.CENTER_VERTICAL), item.copy(textFont = retro.textFont))
        // isFinalIndex was never set on this dialog, and it comes back as false under final_index.
        assertEquals(false, result!!.getBoolean("final_index"))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun anEditedLayerStartsFromItsItemAndACapsStyleUppercases() {
        val layerText = TextItem("layer_1", "big words", textSize = 150f, font = R.font.oswald_regular)
        val dialog = show {
            it.textItem = layerText
            it.isFinalIndex = true
        }
        val view = dialog.requireView()
        val slider = view.findViewById<Slider>(R.id.slider_text_size)!!
        // the slider widens to the layer's size
        assertEquals(150f, slider.valueTo)
        assertEquals(150f, slider.value)
        view.tile("CAPS").performClick()
        assertEquals("BIG WORDS", view.findViewById<EditText>(R.id.edt_text)!!.text.toString())

        val item = done(dialog)
        assertEquals("BIG WORDS", item.text)
        // The id becomes that of the chosen style, not the layer's own layer_1.
        assertEquals("style_caps", item.id)
        assertEquals(true, result!!.getBoolean("final_index"))
    }

    @Test
    fun cancelHandsBackNothing() {
        val dialog = show()
        dialog.requireView().findViewById<View>(R.id.tv_cancel)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(result)
        assertFalse(dialog.isAdded)
    }

    @After
    fun tearDown() {
        stopKoin()
    }
}
