// Stand-in for the Facebook SDK's suggested-events view observer (not served), one per activity
// (listeners, by the activity's hash code): on each layout pass it collects the clickable views of
// the activity's root view, the views the SDK would watch.
package g8

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.settings.ViewUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class LayoutListener(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    val activityRef = WeakReference(activity)
    val tracking = AtomicBoolean(false)
    val clickableViews = ArrayList<View>()

    override fun onGlobalLayout() = process()

    fun process() {
        clickableViews.clear()
        ViewUtils.getRootView(activityRef.get())?.let { collect(it) }
    }

    private fun collect(view: View) {
        if (view.isClickable) clickableViews.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        val listeners = HashMap<Int, LayoutListener>()
    }
}
