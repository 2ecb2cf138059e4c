package app.search

import app.semantics.CallbackAdapter
import util.BooleanUtils
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.search.SearchFragment

class ItemClickHandler(
    private val fragment: SearchFragment,
    private val kind: Int,
) : (Any) -> Any {
    /**
     * Kind 0 expects a Template and any other kind a HomeTemplateCategory; a wrong argument type
     * fails the cast.
     */
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                val template = p1 as Template

                with(fragment) {
                    if (BooleanUtils.isTrue(template.shouldPickImage)) {
                        // Stored before the permission request so the picker and
                        // background-removal results can find the template later.
                        pendingTemplate = template
                        // (The gallery permission request, PermissionHelper, comes with the picker, which is not in the build:
                        // until then the picker is opened as when access is granted.)
                        CallbackAdapter(4, PickerLaunchAction(this, 0)).invoke(true)
                    } else {
                        openTemplate(template)
                    }
                }
                Unit
            }
            else -> {
                val category = p1 as HomeTemplateCategory
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(CategoryTemplateArgs(category))
                Unit
            }
        }
}
