/*
 * A view model that adds a bitmap helper built on the application context.
 */
package app.dialog

import app.core.BitmapStore
import app.viewmodel.EditorViewModel
import appcontext.AppContext

/** The saved-image screen's view model: [imageHelper] reads the saved image's size. */
class SaveImageViewModel : EditorViewModel() {
    /**
     * The application context keeps the helper from holding an activity.
     */
    val imageHelper = BitmapStore(AppContext.getApplication())
}
