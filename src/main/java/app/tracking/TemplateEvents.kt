/*
 * For example, a screen value "HOME" gives the event "HOME_CLICK_CLOSE" with null parameters.
 */
package app.tracking

import datasource.DataSource

/** Events of the template screens, named after the screen's events ([DataSource.screen]). */
object TemplateEvents {
    fun closeClick(screen: DataSource) = DataSource.Event("${screen.screen}_CLICK_CLOSE", null)
}
