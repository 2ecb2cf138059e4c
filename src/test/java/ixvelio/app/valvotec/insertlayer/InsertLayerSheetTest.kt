/*
 * Checks the insert/replace and background sheets without the editor. Each sheet is shown in a
 * bare themed AppCompatActivity, and a pick is posted straight into the activity-scoped
 * InsertLayerViewModel's result instead of being tapped on a page. results registers a listener
 * under a request key that collects every bundle, so single() and isEmpty() prove that exactly one
 * result went to the right key and none went to the other. The insert sheet's title depends on the
 * KEY_NEW_LAYER argument, and a tap in the background sheet's tab strip turns its ViewPager2.
 */
package ixvelio.app.valvotec.insertlayer

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import app.insertlayer.InsertLayerViewModel
import ixvelio.app.valvotec.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pickerdialog.BackgroundPickerBottomSheet
import pickerdialog.ImagePickerBottomSheet
import pickerdialog.callback

/** The editor's insert/replace and background sheets: their tabs, titles and the result each hands back. */
@RunWith(RobolectricTestRunner::class)
class InsertLayerSheetTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(R.style.Theme_ValvoTec)
    }.setup().get().also {
        // The insert sheet opens on the Gallery page, which asks for the photo permission.
        shadowOf(it.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Registered before the sheet is shown; the list fills as results arrive.
     */
    private fun results(key: String): MutableList<Bundle> = mutableListOf<Bundle>().also { got ->
        activity.supportFragmentManager.setFragmentResultListener(key, activity) { _, bundle -> got += bundle }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun insertSheetHandsThePickedItemBackUnderItsKeyAndCloses() {
        val got = results("InsertNewLayerBottomSheetFragment")
        var dismissed = false
        val sheet = ImagePickerBottomSheet()
        sheet.arguments = bundleOf("KEY_NEW_LAYER" to true)
        // The callback is set before show, so the test sees the sheet close itself after handing
        // back a result.
        sheet.callback = { dismissed = true }
        sheet.show(activity.supportFragmentManager, null)
        idle()
        val root = sheet.requireView()
        assertEquals("Insert layer", root.findViewById<TextView>(R.id.title)!!.text)
        assertEquals(3, root.findViewById<RecyclerView>(R.id.rcvTab)!!.adapter!!.itemCount)

        val picked = Uri.parse("content://media/external/images/media/7")
        // Posting to the shared result stands in for a page's pick; the sheet must then set the
        // fragment result and dismiss itself.
        ViewModelProvider(activity)[InsertLayerViewModel::class.java].result.post(picked)
        idle()
        assertEquals(picked, got.single().getParcelable<Uri>("data"))
        assertTrue(dismissed)
        // isAdded being false after idle shows the dismissal was committed.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun withoutTheNewLayerFlagTheSheetReplaces() {
        // With no arguments at all, KEY_NEW_LAYER is absent and the sheet must use the Replace
        // title.
        val sheet = ImagePickerBottomSheet()
        sheet.show(activity.supportFragmentManager, null)
        idle()
        assertEquals("Replace layer", sheet.requireView().findViewById<TextView>(R.id.title)!!.text)
    }

    @Test
    fun backgroundSheetUsesItsOwnKeyAndATabClickTurnsThePage() {
        val inserts = results("InsertNewLayerBottomSheetFragment")
        val backgrounds = results("BACKGROUND_REQUEST_KEY")
        val sheet = BackgroundPickerBottomSheet()
        sheet.show(activity.supportFragmentManager, null)
        idle()
        val root = sheet.requireView()
        assertEquals("Replace background", root.findViewById<TextView>(R.id.title)!!.text)
        val tabs = root.findViewById<RecyclerView>(R.id.rcvTab)!!
        // Position 2 may lie outside the strip, so it is scrolled in and the strip given an
        // explicit 1000×200 layout before its holder is fetched.
        tabs.scrollToPosition(2)
        tabs.measure(0, 0); tabs.layout(0, 0, 1000, 200)
        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(2, root.findViewById<ViewPager2>(R.id.viewpager)!!.currentItem)

        val picked = Uri.parse("content://media/external/images/media/8")
        ViewModelProvider(activity)[InsertLayerViewModel::class.java].result.post(picked)
        idle()
        assertEquals(picked, backgrounds.single().getParcelable<Uri>("data"))
        // The background sheet's pick must go only to BACKGROUND_REQUEST_KEY, never to the insert
        // key.
        assertTrue(inserts.isEmpty())
    }
}
