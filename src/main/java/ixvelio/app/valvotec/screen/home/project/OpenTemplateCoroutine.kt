/*
 * Opens a template in the layer editor after a delay, logs an analytics click event with the
 * template id, and then deletes the template's cached thumbnail file.
 */
package ixvelio.app.valvotec.screen.home.project

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import timber.log.Timber

suspend fun openTemplateCoroutine(delayMs: Long, fragment: RecentProjectFragment, template: Template) {
    delay(delayMs)
    // If the fragment's view is no longer resumed when the delay ends, the click is dropped and
    // nothing is logged or opened.
    if (fragment.viewLifecycleOwner.lifecycle.currentState < Lifecycle.State.RESUMED) return
    Firebase.analytics.logEvent(
        "RECENT_PROJECT_CLICK_TEMPLATE",
        Bundle().apply { putString("template_id", template.id) }
    )
    fragment.startActivity(LayerEditorActivity.createEditorIntent(fragment.requireContext(), template))
    try {
        thumbnailCacheFile(template.getCacheThumbnailName()).deleteFile()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
