package home

import android.net.Uri
import app.viewmodel.EditorViewModel as BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home screen's shared state: MainActivity publishes a shared or deep-linked image URI and the
 * "pick an image" request here; the home tabs read them.
 */
class HomeViewModel : BaseViewModel() {
    val shouldPickImage = MutableStateFlow(false)
    val receivedUri = MutableStateFlow<Uri?>(null)
}
