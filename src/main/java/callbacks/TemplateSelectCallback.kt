package callbacks

import android.content.Intent
import androidx.fragment.app.Fragment
import app.home.HomeBaseFragment
import ixvelio.app.valvotec.data.template.Template

/**
 * A template tapped in a grid: opens the layer editor with it under "data", as the home screens do
 * (the editor is not in the build yet: its Intent names it by class name). [mode] is the caller's tag.
 */
class TemplateSelectCallback(val fragment: Fragment, val mode: Int) : (Template, Int) -> Unit {
    override fun invoke(template: Template, position: Int) {
        fragment.startActivity(Intent().setClassName(fragment.requireContext(), HomeBaseFragment.EDITOR_ACTIVITY).putExtra("data", template))
    }
}
