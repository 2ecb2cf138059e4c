/*
 * Turns a grid's template tap into a function value: each call builds a new MultiLambda from the
 * stored fragment and mode, then hands it the tapped template and its position.
 */
package callbacks

import androidx.fragment.app.Fragment
import app.ui.lambda.MultiLambda
import ixvelio.app.valvotec.data.template.Template

/**
 * A template tapped in a grid: [mode] is the kind of the first commit's app.ui.lambda.MultiLambda
 * that handles it (14, the category grid: the click is logged, then the layer editor opens with the
 * template under "data").
 */
class TemplateSelectCallback(val fragment: Fragment, val mode: Int) : (Template, Int) -> Unit {
    override fun invoke(template: Template, position: Int) {
        MultiLambda(fragment, mode).invoke(template, position)
    }
}
