/*
 * Builds the settings screen: the layout is bound lazily, two collectors start on the activity
 * lifecycle, and each row gets a SettingsClickListener whose integer tag picks its action. The
 * watermark switch starts from a stored preference that defaults to on. The privacy-settings row
 * appears only when RemoteConfigManager enables privacy options and the consent information
 * reports them as required. setupView paints the app name with a gradient, and both the launch and
 * back presses are logged to analytics.
 */
package ixvelio.app.valvotec.screen.setting

import lb.Analytics
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.viewmodel.BaseActivity
import app.viewmodel.ViewModelInitializer
import com.google.android.ump.ConsentInformation
import appcontext.AppContext
import app.core.RemoteConfigManager
import app.ads.init.ConsentState as ConsentManager
import binding.ActivitySettingBinding
import ui.BindingInitializer as ViewBindingLambda
import display.DensityUtils
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.launch
import settings.SettingViewModel
import app.setting.ui.SettingClickListener as SettingsClickListener
import settings.SettingsStateCollector
import settings.SettingsUiCollector
import settings.WatermarkToggleListener
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.util.GradientTextSpan

class SettingActivity : BaseActivity() {

    /**
     * Unsynchronized lazy, so the binding must first be read on the main thread.
     */
    val binding: ActivitySettingBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingLambda(this, 6))
    /**
     * Resolved from Koin's global container on first use, which fails if no ConsentState
     * definition is registered.
     */
    val consentManager: ConsentManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { GlobalContext.get().get<ConsentManager>() }

    private val settingsContent: SettingViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, 13)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The first collector runs for the whole activity lifecycle; the second pauses below
        // STARTED.
        lifecycleScope.launch(block = SettingsStateCollector(this@SettingActivity, null))
        lifecycleScope.launchWhenStarted(SettingsUiCollector(this@SettingActivity, null))

        binding.layoutRateApp.setOnClickListener(SettingsClickListener(this@SettingActivity, 7))
        binding.layoutShareApp.setOnClickListener(SettingsClickListener(this@SettingActivity, 8))

        // Set before the listener is attached, so restoring the stored value does not fire it;
        // with no stored value the switch starts checked.
        binding.switchWatermark.isChecked =
            AppContext.get()
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getBoolean("enable_watermark", true)

        binding.switchWatermark.setOnCheckedChangeListener(WatermarkToggleListener())

        binding.layoutUpgrade.setOnClickListener(SettingsClickListener(this@SettingActivity, 5))

        val consent = consentManager
        // Both tests must pass: with the flag on but the status NOT_REQUIRED the row stays GONE,
        // and a hidden row cannot be clicked.
        binding.layoutPrivacySettings.visibility =
            if (RemoteConfigManager.isPrivacyOptionsEnabled() &&
                consent.consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            ) View.VISIBLE else View.GONE

        binding.layoutTermsOfUse.setOnClickListener(SettingsClickListener(this@SettingActivity, 1))
        binding.layoutPrivacyPolicy.setOnClickListener(SettingsClickListener(this@SettingActivity, 2))
        binding.layoutPrivacySettings.setOnClickListener(SettingsClickListener(this@SettingActivity, 3))
        binding.layoutFeedback.setOnClickListener(SettingsClickListener(this@SettingActivity, 4))

        binding.txtVersion.text =
            "" + getString(R.string.setting_subtitle_version, "4.0.3")

        binding.btnBack.setOnClickListener(SettingsClickListener(this@SettingActivity, 0))

        val bundle = Bundle()
        // Logs SETTING_LAUNCH with an empty bundle each time onCreate runs, including after the
        // activity is recreated.
        Analytics.instance().client.zzy("SETTING_LAUNCH", bundle)
    }

    override fun setupView() {
        // The span covers the whole app name; EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the gradient, and SpannedString makes a fixed copy.
        binding.txtAppName.text = SpannedString(SpannableStringBuilder().apply {
             append(
                getString(R.string.app_name_cherry),
                GradientTextSpan(
                    Color.parseColor("#45E8A4"),
                    Color.parseColor("#5E2AF4"),
                    DensityUtils.dpToPx(56f),
                    DensityUtils.dpToPx(21f)
                ),
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })

    }

    /**
     * Returns the same lazily created instance on every call.
     */
    override fun provideViewModel(): SettingViewModel = settingsContent

    override fun onBackPressed() {
        val bundle = Bundle()
        // Logged before super, which then runs the default back handling.
        Analytics.instance().client.zzy("SETTING_CLICK_BACK", bundle)
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
