/*
 * Sends the category screen's events through one function type. Mode 0 passes a loaded list to the
 * fragment. Any other mode, not just 1, treats the value as the clicked view and navigates up.
 */
package categorylist

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import ixvelio.app.valvotec.screen.home.category.TemplateCategoryFragment

/** The category screen's callbacks by [mode]: the loaded categories (0), the back button's click (1). */
class CategoryFragmentCallback(val fragment: TemplateCategoryFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // The value must be a list; anything else throws ClassCastException.
            0 -> fragment.onCategoriesLoaded(value as List<*>)
            else -> {
                value as View
                // Up in the home graph; at its start the activity closes.
                if (!NavHostFragment.findNavController(fragment).navigateUp()) fragment.requireActivity().finish()
            }
        }
    }
}
