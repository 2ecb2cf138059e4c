/*
 * Builds analytics events whose names join the screen prefix to an action; for example, screen
 * HOME gives HOME_CLICK_TEMPLATE. The two Runnables log as soon as they run. The other methods
 * only return an Event, which logs nothing until log is called.
 */
package datasource

import android.os.Bundle
import com.google.firebase.ktx.Firebase as Analytics
import com.google.firebase.analytics.ktx.analytics as instance

/**
 * A home screen's analytics events (app.events.HomeEvents in the code): each names the screen,
 * what was clicked and the item's id; [Event.log] sends it.
 */
open class DataSource(val screen: String) {
    class Event(val name: String, val id: String?) {
        fun log() {
            // The id is added only when it is present, so a null id sends an empty bundle.
            Analytics.instance.logEvent(name, Bundle().apply { if (id != null) putString("id", id) })
        }
    }

    val proIconAction = Runnable { Event("${screen}_CLICK_PRO_ICON", null).log() }
    val settingsAction = Runnable { Event("${screen}_CLICK_SETTINGS", null).log() }

    fun screenView() = Event("${screen}_LAUNCH", null)
    fun templateClick(id: String?) = Event("${screen}_CLICK_TEMPLATE", id)
    fun seeAllClick(id: String?) = Event("${screen}_CLICK_SEE_ALL", id)
    fun moreClick(id: String?) = Event("${screen}_CLICK_MORE", id)
}
