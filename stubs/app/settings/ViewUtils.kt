// Stand-in for the Facebook SDK's view-hierarchy helper (not served): an activity's root view.
package app.settings

import android.app.Activity
import android.view.View

object ViewUtils {
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
