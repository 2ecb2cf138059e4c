/*
 * Asks the user to rate the app and logs an analytics event when the dialog is created and when
 * either of its two choices is tapped. onCreateView requires five views, builds the binding and
 * styles the window. onStart widens the window, and onViewCreated wires the two actions on that
 * binding. The dislike action sends a rating email and the like action opens the store listing.
 * Both record in shared preferences that a rating was submitted, then dismiss the dialog.
 */
package app.dialog

import android.content.Context
import com.google.firebase.ktx.Firebase as Analytics
import com.google.firebase.analytics.ktx.analytics as instance
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import binding.VariantBinding
import appcontext.AppContext
import ixvelio.app.valvotec.R
import extensions.onClick as setClickListener
import util.sendRatingEmail
import views.ViewFinder as ViewLookup

class RatingDialog : DialogFragment() {

    private lateinit var binding: VariantBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including when the system recreates the fragment, so the
        // launch event can be logged more than once per display.
        val params = Bundle()
        Analytics.instance.logEvent("POPUP_RATE_APP_LAUNCH", params)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_rating, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.gl_horizontal
        // This view is looked up as a plain View with no cast, unlike the other four.
        val glHorizontal = ViewLookup.findChildViewById(R.id.gl_horizontal, view)
        if (glHorizontal != null) {
            missingId = R.id.ll_happy
            val llHappy = ViewLookup.findChildViewById(R.id.ll_happy, view) as LinearLayout?
            if (llHappy != null) {
                missingId = R.id.ll_sad
                val llSad = ViewLookup.findChildViewById(R.id.ll_sad, view) as LinearLayout?
                if (llSad != null) {
                    missingId = R.id.tvRatingBody
                    val tvRatingBody = ViewLookup.findChildViewById(R.id.tvRatingBody, view) as TextView?
                    if (tvRatingBody != null) {
                        missingId = R.id.tvRatingTitle
                        val tvRatingTitle = ViewLookup.findChildViewById(R.id.tvRatingTitle, view) as TextView?
                        if (tvRatingTitle != null) {
                            binding = VariantBinding(
                                view as ConstraintLayout,
                                glHorizontal,
                                llHappy,
                                llSad,
                                tvRatingBody,
                                tvRatingTitle,
                                4
                            )
                            dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // The horizontal inset is margin_4 on each side. For example, a 1080 px screen with a 16
        // px margin gives 1080 - 32 = 1048 px of dialog width.
        val padding = resources.getDimensionPixelSize(R.dimen.margin_4) * 2
        val width = resources.displayMetrics.widthPixels - padding
        // The layout is set after super.onStart, when the dialog window is showing, and the height
        // is left to the content.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionView.setClickListener {
            val params = Bundle()
            Analytics.instance.logEvent("POPUP_RATE_APP_CLICK_DISLIKE", params)

            // The flag is written before the email is sent; apply() returns at once and saves in
            // the background.
            AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("submitted_rating", true).apply()
            val context = requireContext()
            // The subject comes from a string resource formatted with a fixed value.
            val subject = getString(R.string.rating_email_subject, "4.0.3")
            context.sendRatingEmail(subject)
            dismiss()
        }

        binding.endIcon.setClickListener {
            val params = Bundle()
            Analytics.instance.logEvent("POPUP_RATE_APP_CLICK_LIKE", params)

            // The store app's scheme is tried first, and if no activity handles it the code falls
            // back to the web listing.
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ixvelio.app.valvotec"))
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.valvotec")
                    )
                )
            }
            // The flag is written after the launch call returns, and then the dialog closes.
            AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("submitted_rating", true).apply()
            dismiss()
        }
    }

    companion object {
        const val requestCode = 0
    }
}
