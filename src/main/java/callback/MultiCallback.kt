package callback

import android.content.Intent
import app.home.HomeBaseFragment
import ixvelio.app.valvotec.screen.home.home.HomeTemplateFragment

/**
 * The cutout home's cutout card tapped: opens the layer editor with the cutout (the view model's
 * removing image) under "data" (the editor is not in the build yet: its Intent names it by class
 * name). [mode] is the caller's tag.
 */
class MultiCallback(val fragment: HomeTemplateFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        val data = fragment.viewModel.removingImage.value ?: return
        fragment.startActivity(Intent().setClassName(fragment.requireContext(), HomeBaseFragment.EDITOR_ACTIVITY).putExtra("data", data))
    }
}
