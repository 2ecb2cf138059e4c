package app.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.tracking.TemplateEvents
import ixvelio.app.valvotec.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.valvotec.screen.home.home.HomeTemplateFragment
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

/** Template screen handlers chosen by [mode]: new cutout data (0), close click (1), background generation click (other). */
class HomeTemplateFragmentHandler(val fragment: HomeTemplateFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        return when (mode) {
            0 -> {
                val data = value as RemovingImageData?
                if (data != null) {
                    fragment.getController().setCutoutUri(data.objecturi)
                    // Throws if the templates value is null or not a List.
                    val items = fragment.getViewModel().templates.value as List<*>
                    fragment.getController()
                        .setItems(kotlin.jvm.internal.f0_2.y(items, data))
                }
                Unit
            }
            1 -> {
                onClick(value as View)
                Unit
            }
            else -> {
                onClick(value as View)
                Unit
            }
        }
    }
    fun onClick(view: View) {
        when (mode) {
            1 -> {
                // The close event is logged before close so it is sent while the fragment is still
                // attached.
                TemplateEvents.closeClick(fragment.analytics).log()
                fragment.close()
            }
            else -> {
                val bundle = Bundle()
                lb.a_2.a().a
                    .zzy("TEMPLATE_SELECT_CLICK_BACKGROUND_GENERATION", bundle)
                val intent = Intent(fragment.requireContext(), BackgroundGenerationActivity::class.java)
                // The extra is null when no image data is loaded; the receiving activity must
                // allow that.
                intent.putExtra("data", fragment.getViewModel().removingImageData.value as Parcelable?)
                fragment.startActivity(intent)
            }
        }
    }
}
