/*
 * Turns the developer editor's text into a Template and opens the layer editor with it under the
 * "data" extra. URL-like text is fetched through the view model in a coroutine, anything else is
 * parsed as JSON, and failures show as a toast.
 */
package app.valvotec.developer

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.result.ErrorResult
import app.result.SuccessResult
import com.google.gson.Gson
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.developer.DeveloperActivity
import ixvelio.app.valvotec.screen.developer.TemplateOptimizeActivity
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

// action 0 opens the template typed into the editor; any other value opens the optimize screen
class DeveloperClickHandler (
    private val activity: DeveloperActivity,
    private val action: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {

        if (action != 0) {
            val intent = Intent(activity, TemplateOptimizeActivity::class.java)
            activity.startActivity(intent)
            return
        }

        val url = activity.binding!!.editor.text?.toString()
        // Null or whitespace-only input returns silently, with no toast.
        if (url.isNullOrBlank()) {
            return
        }

        // A prefix test, so https addresses also take the network path.
        if(url.startsWith("http")) {
            // The load runs in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed before it finishes.
            activity.lifecycleScope.launch {
                val rs = activity.viewModel.value.loadTemplate(url)
                if (rs is SuccessResult<*>) {
                    val template = rs.data as Template
                    val intent = Intent(activity, LayerEditorActivity::class.java)
                    intent.putExtra("data", template)
                    activity.startActivity(intent)
                } else if (rs is ErrorResult) {
                    Toast.makeText(activity, rs.exception.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
        else {
            try {
                // The !! turns a null parse result into an exception, which the catch below
                // reports the same way as malformed JSON.
                val template = Gson().fromJson(url, Template::class.java)!!
                val intent = Intent(activity, LayerEditorActivity::class.java)
                intent.putExtra("data", template)
                activity.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

