package app.navigation

import android.content.Context
import android.content.Intent
import ixvelio.app.valvotec.screen.home.MainActivity

/** Intents back to the home screen, MainActivity, from the screens started over it. */
object MainActivityIntents {
    /**
     * Brings the running MainActivity to the front (its onNewIntent), clearing the screens above
     * it; with [shouldPickImage] home starts the image pick (KEY_SHOULD_PICK_IMAGE).
     */
    @JvmStatic
    fun newIntent(context: Context, shouldPickImage: Boolean): Intent =
        Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("KEY_SHOULD_PICK_IMAGE", shouldPickImage)
}
