/*
 * Wraps a home fragment action in a no-argument function so it can serve as a click callback or a
 * lazy initializer. Modes 1 and 2 return a new permission helper bound to the fragment's current
 * activity. All other modes run performAction and return Unit.
 */
package app.home

import android.content.Intent
import notify.NotificationPermissionHelper
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import ixvelio.app.valvotec.screen.search.SearchActivity
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity
import ixvelio.app.valvotec.screen.picker.PermissionHelper

/** Mode 0 opens the image picker, 1 and 2 create the helpers, any other mode opens search. */
class HomeFragmentAction(val fragment: HomeFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                performAction()
                Unit
            }
            1 -> {
                PermissionHelper(fragment.requireActivity())
            }
            2 -> {
                NotificationPermissionHelper(fragment.requireActivity())
            }
            else -> {
                performAction()
                Unit
            }
        }
    }
    /**
     * Mode 0 goes through the fragment's launcher, so the picker's result comes back to that
     * launcher's callback. Other modes start search from the activity without waiting for a
     * result.
     */
    fun performAction() {
        when (mode) {
            0 -> {
                val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                fragment.imagePickerLauncher.launch(intent)
            }
            else -> {
                fragment.requireActivity().run {
                    startActivity(Intent(this, SearchActivity::class.java))
                }
            }
        }
    }
}
