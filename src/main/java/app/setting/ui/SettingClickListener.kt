/*
 * Handles taps on the settings screen, with one listener per row. Each listener acts on the fixed
 * action code it was built with. Six of the nine named actions first report an event name through
 * lb.Analytics. They then finish the activity or start an intent, form, email or rating prompt on
 * the held SettingActivity. Any code outside 0–8 flips the binding's toggle switch instead.
 */
package app.setting.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.ump.UserMessagingPlatform
import util.sendRatingEmail
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.setting.SettingActivity

class SettingClickListener(
    val activity: SettingActivity, val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_BACK -> {
                activity.finish()
            }
            ACTION_TERM_OF_USE -> {
                lb.Analytics.instance().client.zzy("SETTING_CLICK_TERM", Bundle())
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_of_service_url)))
                // Any exception from startActivity is caught, for example
                // ActivityNotFoundException when no app can open the URL; the tap then has no
                // visible effect.
                try {
                    activity.startActivity(browserIntent)
                } catch (ex: Exception) {
                }
            }
            ACTION_PRIVACY -> {
                lb.Analytics.instance().client.zzy("SETTING_CLICK_POLICY", Bundle())
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_and_policy_url)))
                try {
                    activity.startActivity(browserIntent)
                } catch (ex: Exception) {
                }
            }
            ACTION_PRIVACY_CHOICE -> {
                val consentManager = activity.consentManager
                // A new ConsentFormLoadCallback is passed on each tap.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentFormLoadCallback())
            }
            ACTION_SUPPORT -> {
                lb.Analytics.instance().client.zzy("SETTING_CLICK_FEEDBACK", Bundle())
                // The subject is formatted from rating_email_subject with a fixed argument before
                // being handed to sendRatingEmail.
                val subject = activity.getString(R.string.rating_email_subject, "4.0.3")
                activity.sendRatingEmail(subject)
            }
            ACTION_UPGRADE -> {
                lb.Analytics.instance().client.zzy("SETTING_CLICK_VALVOTEC_PRO", Bundle())
                activity.startActivity(Intent(activity, PremiumPlanActivity::class.java).also {
                    it.putExtra("source", "setting_premium_plan")
                })
            }
            ACTION_UPGRADE_UPPER -> {
                // Opens the same PremiumPlanActivity as ACTION_UPGRADE; only the "source" extra
                // tells the two apart, and this path reports no analytics event.
                activity.startActivity(Intent(activity, PremiumPlanActivity::class.java).also {
                    it.putExtra("source", "setting_premium_banner")
                })
            }
            ACTION_RATE -> {
                lb.Analytics.instance().client.zzy("SETTING_CLICK_RATE", Bundle())
                activity.showRating()
            }
            ACTION_SHARE -> {
                lb.Analytics.instance().client.zzy("SETTING_CLICK_SHARE", Bundle())
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=ixvelio.app.valvotec")
                    type = "text/plain"
                }
                activity.startActivity(Intent.createChooser(sendIntent, null))
                // The submitted_sharing flag in the "snap_edit" preferences is set as soon as the
                // chooser is launched, whether or not anything is shared. apply() writes it
                // asynchronously.
                appcontext.AppContext.get().getSharedPreferences(
                    "snap_edit", Context.MODE_PRIVATE
                ).edit().putBoolean("submitted_sharing", true).apply()
            }
            else -> {
                // Reached by code 9 or any other value not in the constants.
                activity.binding.toggleSwitch.let { it.isChecked = !it.isChecked }
            }
        }
    }

    /**
     * The constants are private, so code outside this class creates listeners with the raw
     * numbers.
     */
    companion object {
        private const val ACTION_BACK = 0
        private const val ACTION_TERM_OF_USE = 1
        private const val ACTION_PRIVACY = 2
        private const val ACTION_PRIVACY_CHOICE = 3
        private const val ACTION_SUPPORT = 4
        private const val ACTION_UPGRADE = 5
        private const val ACTION_UPGRADE_UPPER = 6
        private const val ACTION_RATE = 7
        private const val ACTION_SHARE = 8
    }

}
