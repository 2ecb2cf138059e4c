// Stand-ins for the fragment helpers reflect/lazy/MultiLambda calls (no file of the tree holds
// them): an error goes to the hosting BaseActivity's error handling, a message is shown as a toast
// (the style is not read).
package messages

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.viewmodel.BaseActivity
import ui.state.ErrorState

fun Fragment.showError(error: ErrorState) {
    (activity as? BaseActivity)?.handleErrorState(error)
}

@Suppress("UNUSED_PARAMETER")
fun Fragment.showMessage(message: String, style: Int) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
