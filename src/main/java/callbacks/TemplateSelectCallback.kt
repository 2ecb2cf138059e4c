package callbacks

import androidx.fragment.app.Fragment
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.data.template.Template

/**
 * A template tapped in a grid: opens the layer editor with it under "data", as the home screens do.
 * [mode] is the caller's tag.
 */
class TemplateSelectCallback(val fragment: Fragment, val mode: Int) : (Template, Int) -> Unit {
    override fun invoke(template: Template, position: Int) {
        fragment.startActivity(LayerEditorActivity.createEditorIntent(fragment.requireContext(), template))
    }
}
