/*
 * Works as a plain no-argument function: when invoked, it checks for a removal result and starts
 * the refine editor with it.
 */
package callback

import android.content.Intent
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundEditorActivity
import ixvelio.app.valvotec.screen.home.home.HomeTemplateFragment

/**
 * The cutout home's edit-cutout card tapped: opens the cutout refine editor with the removal
 * result (the view model's removing image) under "data". [mode] is the caller's tag.
 */
class MultiCallback(val fragment: HomeTemplateFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        // If removingImage has no value yet, invoke returns without starting anything, so a tap
        // before a result exists does nothing.
        val data = fragment.viewModel.removingImage.value ?: return
        // requireContext throws if the fragment is not attached at the moment of the call.
        fragment.startActivity(Intent(fragment.requireContext(), RemoveBackgroundEditorActivity::class.java).putExtra("data", data))
    }
}
