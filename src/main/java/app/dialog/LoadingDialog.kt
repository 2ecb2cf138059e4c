/*
 * Shows a loading dialog that inflates its layout, checks that the text and spinner views exist,
 * and wraps them in a binding kept for later steps. onCreate sets the style, and onCreateView
 * builds the binding and applies the cancel flag. onViewCreated then reads that binding to show
 * the title, so it depends on onCreateView having returned normally.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import binding.GraphicMenuBinding
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.valvotec.R
import util.arg
import views.ViewFinder as ViewLookup

/**
 * Simple loading spinner with an optional title.
 */
class LoadingDialog : DialogFragment() {

    /**
     * The default, an empty string, leaves the title view as the layout defines it.
     */
    var dialogTitle: String by arg("", "dialog_title")
    var canDismiss: Boolean by arg(false, "cancelable")

    private lateinit var binding: GraphicMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and is not attached; the returned root becomes the
        // dialog content.
        val view = inflater.inflate(R.layout.loading_dialog, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.vContent
        val content = ViewLookup.findChildViewById(R.id.vContent, view) as TextView?
        if (content != null) {
            missingId = R.id.vSpinner
            val spinner = ViewLookup.findChildViewById(R.id.vSpinner, view) as LottieAnimationView?
            if (spinner != null) {
                binding = GraphicMenuBinding(view as ConstraintLayout, content, spinner, 5)
                // This is applied after the argument is read, so back press and outside touches
                // follow canDismiss, which is false by default.
                isCancelable = canDismiss
                return binding.rootLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // This is reached when either lookup returns null, and missingId then names the first view
        // that was not found.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialogTitle.isNotEmpty()) {
            (binding.secondaryView as TextView).text = dialogTitle
            (binding.secondaryView as TextView).isVisible = true
        }
    }

    companion object
}
