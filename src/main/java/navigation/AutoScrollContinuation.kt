/*
 * Lets Java code call MainActivityIntents.newIntent statically, passing the context and the
 * pick-image flag through unchanged.
 */
package navigation

import android.content.Context
import android.content.Intent
import app.navigation.MainActivityIntents

/** The Intent back to the running home, under the name the background removal calls it by. */
object AutoScrollContinuation {
    @JvmStatic
    fun createIntent(context: Context, shouldPickImage: Boolean): Intent =
        MainActivityIntents.newIntent(context, shouldPickImage)
}
