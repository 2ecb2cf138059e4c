/*
 * Takes the rewarded ad's outcome as one Boolean and either runs the stored action or shows a
 * short toast.
 */
package callbacks

import android.app.Activity
import android.widget.Toast
import ixvelio.app.valvotec.R

/** The rewarded ad's result: the [action] runs when the user may go on (reward earned, or no ad due); else a toast says why not. */
class RewardCallback(val kind: Int, val action: () -> Any?, val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(mayContinue: Boolean) {
        // The action's return value is discarded; only its side effects count.
        if (mayContinue) action() else Toast.makeText(activity, R.string.save_reward_not_completed, Toast.LENGTH_SHORT).show()
    }
}
