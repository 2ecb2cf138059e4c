/*
 * A lazy initializer that picks an activity's view binding by index.
 */
package ui

import android.app.Activity
import binding.MainBinding

/** Inflates an activity's view binding on first use; [index] 4 is MainActivity's, 6 SettingActivity's. */
class BindingInitializer<T>(val activity: Activity, val index: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        // Only 6 is matched, so 4 and every other index get MainBinding; a T that differs from the
        // chosen binding fails with ClassCastException where the result is used.
        6 -> binding.ActivitySettingBinding.inflate(activity.layoutInflater)
        else -> MainBinding.inflate(activity.layoutInflater)
    } as T
}
