/*
 * Shared set-up for the editor tests: it opens the layer editor the way home opens it, waits on
 * its delayed work, and ends every activity it opened before the test returns. openEditorFromHome
 * registers each activity it builds in the file-level list opened through closedAtEnd.
 * closeEditors, called from a test's @After, destroys them newest first and empties that list.
 * awaitEditor and awaitLayerImages advance the main looper's clock while they poll, because the
 * editor posts work with delays that plain idling does not reach.
 */
package ixvelio.app.valvotec.editor

import android.app.Activity
import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.view.View
import app.editor.layer2.ImageLayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.home.waitFor
import app.dialog.DownloadImageSelectionDialog
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** As waitFor, with the main looper's clock moved on, for the editor's configured delays. */
internal fun awaitEditor(what: String, condition: () -> Boolean) =
    waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

/**
 * The editor as home's tap on the server's birthday_1 (a photo and a headline; [change] alters it)
 * opens it, set up; with [layers] > 0, once that many layers, their images and the main menu show.
 */
internal fun openEditorFromHome(change: (Template) -> Template = { it }, layers: Int = 2): ActivityController<LayerEditorActivity> {
    // Runs before any activity is built, because the layers' filter controller checks the reported
    // GL ES version.
    reportOpenGlEs2()
    val main = Robolectric.buildActivity(MainActivity::class.java).closedAtEnd().setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val host = main.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
    val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
    // Home's categories come from the server, so they are awaited before the template is looked
    // up.
    waitFor("the categories") { home.controller.items.isNotEmpty() }
    // Templates are searched by id across all categories; first throws if birthday_1 is absent.
    val template = home.controller.items.flatMap { it.items.orEmpty() }.first { it.id == "birthday_1" }
    // shouldPickImage is cleared before change runs, so the tap opens the editor directly instead
    // of an image picker unless change sets it back.
    home.controller.callback!!.invoke(change(template.copy(shouldPickImage = false)))
    // Robolectric only records the intent home started, so the editor is built from that recorded
    // intent.
    val controller = Robolectric.buildActivity(LayerEditorActivity::class.java, shadowOf(main).nextStartedActivity).closedAtEnd().setup()
    val editor = controller.get()
    // layers = 0 skips both waits, for tests whose layers never load.
    if (layers > 0) awaitEditor("the layers") { editor.getLayerItems().size == layers && editor.binding.menuMain.isShown }
    if (layers > 0) awaitLayerImages(editor)
    return controller
}

/** The activities that closeEditors ends. */
private val opened = mutableListOf<ActivityController<*>>()

/** This activity, to be ended by closeEditors (the test's @After). */
internal fun <T : Activity> ActivityController<T>.closedAtEnd(): ActivityController<T> = also { opened += it }

/**
 * Ends, inside the test, what a test that opens the editor opened: waits for each editor's layer
 * images, destroys the activities (their windows go, and the image loads of their views are
 * cancelled), then runs the main looper empty. Left open, an image load that ended after the test
 * (the layer list's thumbnail) laid out the editor's window in the next test's set-up, before
 * Robolectric had set the application.
 */
internal fun closeEditors() {
    // The list is copied before it is cleared, and reversed so that the editor is destroyed before
    // the MainActivity that opened it.
    val activities = opened.asReversed().toList()
    opened.clear()
    activities.forEach { controller ->
        (controller.get() as? LayerEditorActivity)?.let(::awaitLayerImages)
        controller.destroy()
    }
    // Runs what destroying posted, so nothing is left on the looper for the next test.
    shadowOf(Looper.getMainLooper()).idle()
}

/** A device with OpenGL ES 2.0, which the layers' filter controller requires (Robolectric's reports none; its GL draws nothing here). */
internal fun reportOpenGlEs2() =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })

/** Waits until each image layer's picture has come, so that no load outlives the test. */
internal fun awaitLayerImages(editor: LayerEditorActivity) {
    val preview = editor.getLayerPreview().layerContainerView
    awaitEditor("the layers' images") {
        // A layer whose view is not yet in the preview counts as not loaded.
        editor.getLayerItems().filterIsInstance<EditorMenuImageItem>().all { preview.findViewById<ImageLayerView>(it.layerId)?.bitmap != null }
    }
}

/** The editor's save button, then [option] (`R.id.vFree` or `R.id.vPro`) on the sheet a free user gets. */
internal fun chooseSaveOption(editor: LayerEditorActivity, option: Int) {
    editor.binding.save.performClick()
    // The sheet is shown through the fragment manager, so its view exists only after the looper
    // has run.
    shadowOf(Looper.getMainLooper()).idle()
    val sheet = editor.supportFragmentManager.findFragmentByTag("SimpleDownloadImageFragment") as DownloadImageSelectionDialog
    sheet.requireView().findViewById<View>(option)!!.performClick()
}

/** Lays out a layer menu's colour row and taps its tile at [position] (0 is the picker tile, then the palette). */
internal fun RecyclerView.tapColorTile(position: Int) {
    // A layout 4000 wide gives the row room for every tile; findViewHolderForAdapterPosition
    // returns null for a tile that was never laid out.
    measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
    layout(0, 0, 4000, 200)
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
