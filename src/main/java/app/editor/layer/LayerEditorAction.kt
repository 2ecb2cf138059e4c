/*
 * Turns an integer kind into one editor command run against LayerEditorActivity, packaged as a
 * no-argument function so it can be handed to callbacks. Invoking it with kinds 0 to 9 runs
 * performAction and returns Unit. Any other kind instead returns the Template passed in the
 * activity intent. The commands close the editor, restore the menu height, save with or without an
 * entitlement check, bring layers forward, open the image picker, start a resize or open the text
 * dialog, and several of them log an analytics event.
 */
package app.editor.layer

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.dialog.DownloadImageSelectionDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.valvotec.util.DataStoreLoader

/**
 * kind chooses both what invoke returns and which branch performAction runs, so one instance
 * always performs the same command.
 */
class LayerEditorAction(val activity: LayerEditorActivity, val kind: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // These ten kinds share the side-effect path; returning Unit only satisfies the Any?
            // result type.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                performAction()
                return Unit
            }
            else -> {
                // Any kind outside 0 to 9 reads the "data" extra; if the extra is absent, the
                // non-null cast throws instead of returning null.
                val parcelableExtra =
                    activity.intent.getParcelableExtra<Template>("data") as Template
                return parcelableExtra
            }
        }
    }

    /**
     * Kind 9 has no branch of its own and reaches the else branch, the add-text command, as does
     * any other kind if this is called directly rather than through invoke.
     */
    fun performAction() {
        when (kind) {
            0 -> {
                activity.finish()

            }
            1 -> {
                val editorMenuLayout: EditorMenuLayout = activity.binding.menuLayout
                val savedHeight = editorMenuLayout.savedHeight
                // Kinds 1 and 2 do the same thing: they animate the menu back to its stored
                // savedHeight, with an empty completion lambda.
                val idleFactory = {}
                EditorMenuLayout.animateHeight(editorMenuLayout, savedHeight, idleFactory)
            }
            2 -> {
                val editorMenuLayout2: EditorMenuLayout = activity.binding.menuLayout
                val savedHeight2 = editorMenuLayout2.savedHeight
                val idleFactory2 = {}
                EditorMenuLayout.animateHeight(editorMenuLayout2, savedHeight2, idleFactory2)
            }
            3 -> {
                // runBlocking holds the calling thread until the suspend entitlement check
                // returns. Entitled users save directly; all others get the download selection
                // dialog, with "layer_editor" as its service argument.
                if (runBlocking { DataStoreLoader().checkEntitled() }) {
                    activity.saveTemplate()
                } else {
                    val simpleDownloadImageFragment = DownloadImageSelectionDialog()
                    val bundleOf = bundleOf(
                        Pair(
                            "BUNDLE_SERVICE",
                            "layer_editor"
                        )
                    )
                    simpleDownloadImageFragment.setArguments(bundleOf)
                    simpleDownloadImageFragment.show(
                        activity.getSupportFragmentManager(),
                        "SimpleDownloadImageFragment"
                    )
                }
            }
            // Kinds 4 and 5 both save without the entitlement check that kind 3 applies.
            4 -> {
                activity.saveTemplate()
            }
            5 -> {
                activity.saveTemplate()
            }
            6 -> {
                activity.bringLayersToFront()
            }
            7 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("TEMPLATE_EDITOR_CLICK_INSERT", bundle)
                activity.showImagePicker(null)
            }
            8 -> {
                // launch only schedules the resize, so the resize analytics event is logged right
                // away, before ResizeLauncher has finished.
                activity.lifecycleScope.launch { ResizeLauncher(activity).run() }
                val bundle2 = Bundle()
                Firebase.analytics.logEvent("TEMPLATE_EDITOR_CLICK_RESIZE", bundle2)
            }
            else -> {
                // The last argument is the default-argument mask
                activity.showAddTextDialog(null)
                val bundle3 = Bundle()
                Firebase.analytics.logEvent("TEMPLATE_EDITOR_CLICK_ADD_TEXT", bundle3)
            }
        }
    }

}
