package callbacks

import android.app.Activity

/** The rewarded ad's result: the [action] runs when the user may go on (reward earned, or no ad due). */
class RewardCallback(val kind: Int, val action: () -> Any?, val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(mayContinue: Boolean) {
        if (mayContinue) action()
    }
}
