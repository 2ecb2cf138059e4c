/*
 * Helpers shared by the premium tests. open builds and sets up PremiumPlanActivity from an Intent,
 * records its controller, and waits until the plan list shows the requested number of rows.
 * closeAll destroys every recorded screen, and clearFlags wipes the app's DataStore without
 * blocking the main thread. Tests call clearFlags in setUp, and in tearDown they call closeAll
 * before clearFlags, so no destroyed screen can write flags after they are cleared.
 */
package ixvelio.app.valvotec.premium

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import datastore.getDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.home.waitFor
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Test helpers: the premium screen started with the app's own Intent, and its plan rows. */
object PremiumScreen {
    /**
     * With rows = 0 there is no wait, for screens that show an owned plan or an error instead of a
     * list.
     */
    fun open(intent: Intent = PremiumPlanActivity.newIntent(RuntimeEnvironment.getApplication(), "recent_project"), rows: Int = 3): PremiumPlanActivity {
        val controller = Robolectric.buildActivity(PremiumPlanActivity::class.java, intent).setup()
        opened += controller
        val activity = controller.get()
        if (rows > 0) waitFor("$rows plan rows") { rowViews(activity).size == rows }
        return activity
    }

    /**
     * Being in an object, this list survives across tests until closeAll empties it.
     */
    private val opened = mutableListOf<ActivityController<PremiumPlanActivity>>()

    /**
     * Destroys the screens opened by this test, so their view models' DataStore writes (run on the
     * main thread) are cancelled rather than left queued for a looper the next test resets.
     */
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** Forgets the DataStore flags (PRO_USER, IS_PREMIUM), which outlive a test. */
    fun clearFlags() {
        // Not blocking the main thread: a pending write of the app runs its transform there.
        val job = GlobalScope.launch(Dispatchers.IO) { RuntimeEnvironment.getApplication().getDataStore().edit { it.clear() } }
        // waitFor keeps pumping the main looper, so an app write whose transform is queued there
        // can finish and the clear can complete.
        waitFor("the DataStore flags cleared") { job.isCompleted }
    }

    fun rowViews(activity: PremiumPlanActivity): List<View> {
        val list = activity.binding.rvSubscription
        // Only attached children are listed. They are sorted by adapter position because child
        // order need not match list order.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
    }

    fun text(row: View, id: Int): String = row.findViewById<TextView>(id)!!.text.toString()
}
