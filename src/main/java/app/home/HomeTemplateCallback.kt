/*
 * Turns the base home fragment's list and premium actions into one-argument callbacks for the list
 * controller and the premium state collector. Each click first logs an event from the fragment's
 * data source and then acts on it: a template click opens the editor, and a category click
 * navigates to that category.
 */
package app.home

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template

/** Home screen callbacks chosen by [mode]: template click (0), category "see all" (1),
 *  category "more" (2) and premium state change (3). */
class HomeTemplateCallback(
    val fragment: HomeBaseFragment,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?): Unit {
        return when (mode) {
            0 -> {
                val template = item as Template
                fragment.dataSource.templateClick(template.id).log()
                fragment.openTemplate(template)
                Unit
            }
            1 -> {
                onCategorySelected(item as HomeTemplateCategory)
                Unit
            }
            2 -> {
                onCategorySelected(item as HomeTemplateCategory)
                Unit
            }
            else -> {
                // The item must be a non-null Boolean. It comes from the premium preference mapped
                // with false as the default, so a missing key shows the non-premium chip.
                if (item as Boolean) {
                    fragment.proBadge.setImageResource(R.drawable.im_home_premium_chip)
                } else {
                    fragment.proBadge.setImageResource(R.drawable.im_home_not_premium_chip)
                }
                Unit
            }
        }
    }
    /**
     * Modes 1 and 2 differ only in which event is logged, and both navigate in the same way.
     */
    fun onCategorySelected(category: HomeTemplateCategory) {
        when (mode) {
            1 -> {
                fragment.dataSource.seeAllClick(category.id).log()
                fragment.postCategoryEvent(category)
            }
            else -> {
                fragment.dataSource.moreClick(category.id).log()
                fragment.postCategoryEvent(category)
            }
        }
    }
}
