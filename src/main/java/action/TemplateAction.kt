package action

import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.home.HomeFragment

/**
 * A template tap that waits for an image (should_pick_image): once the picker and the background
 * removal give the cutout, the template opens in the editor. Placing the cutout into the template's
 * layers is the editor's (TemplateLayers, not in the build), so the template opens as it is.
 */
class TemplateAction(val template: Template, val fragment: HomeFragment) : (Any?) -> Unit {
    override fun invoke(removeData: Any?) {
        fragment.openTemplate(template)
    }
}
