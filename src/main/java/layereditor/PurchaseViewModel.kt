package layereditor

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import ui.state.ErrorState

/** The editor's purchase side: purchase errors, which the editor shows as they come. */
class PurchaseViewModel : ViewModel() {
    val premiumState = MutableSharedFlow<ErrorState>()
}
