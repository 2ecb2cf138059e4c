/*
 * Extends the home controller with an edit-cutout row and a generate-background row, both placed
 * ahead of the category rows. Both rows are built only while cutoutUri is non-null, and each
 * forwards its clicks to its own optional callback.
 */
package ixvelio.app.valvotec.screen.home.view

import android.net.Uri
import android.view.View

class HomeCutoutEpoxyController : BaseHomeEpoxyController() {

    var cutoutUri by property<Uri?>(null)

    var cutoutCallback by property<(() -> Unit)?>(null)

    var generateBackgroundCallback by property<((View) -> Unit)?>(null)

    override fun buildModels() {
        homeEditorCutoutView()
        homeGenerateBackgroundView()
        // The superclass is called last so that both cutout rows come before every category title
        // and carousel.
        super.buildModels()
    }

    fun onGenerateBackgroundClicked(v: View) {
        generateBackgroundCallback?.invoke(v)
    }

    fun onEditorCutoutClicked() {
        cutoutCallback?.invoke()
    }

    private fun homeEditorCutoutView() {
        // Reading the property into a local allows the null check to smart-cast uri for the model
        // builder.
        val uri = cutoutUri
        if (uri != null)
            homeEditCutout {
                id("HomeEditCutout")
                uri(uri)
                clickListener(View.OnClickListener {
                    onEditorCutoutClicked()
                })
            }
    }

    private fun homeGenerateBackgroundView() {
        val uri = cutoutUri
        if (uri != null) {
            homeGenerateBackground {
                id("HomeGenerateBackground")
                uri(uri)
                // The clicked view is passed through unchanged to generateBackgroundCallback.
                clickListener(View.OnClickListener { v ->
                    onGenerateBackgroundClicked(v)
                })
            }
        }
    }
}
