/*
 * Reacts to a tapped search item. Kind 0 casts the item to a template, and any other kind casts it
 * to a category, so an item of the wrong type throws. Either branch returns Unit.
 */
package app.search

import app.semantics.CallbackAdapter
import util.BooleanUtils
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.search.SearchFragment
import ixvelio.app.valvotec.screen.picker.PermissionHelper

class ItemClickHandler(
    private val fragment: SearchFragment,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                val template = p1 as Template

                with(fragment) {
                    if (BooleanUtils.isTrue(template.shouldPickImage)) {
                        // Kept on the fragment so that the result handlers can open it once the
                        // image has been picked and processed; they clear it afterwards.
                        pendingTemplate = template
                        (permissionHelper.value as PermissionHelper).requestPermissions(CallbackAdapter(4, PickerLaunchAction(this, 0)))
                    } else {
                        openTemplate(template)
                    }
                }
                Unit
            }
            else -> {
                val category = p1 as HomeTemplateCategory
                // Categories skip the picker and go straight to their templates through the nav
                // controller.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(CategoryTemplateArgs(category))
                Unit
            }
        }
}
