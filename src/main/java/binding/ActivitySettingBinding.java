/*
 * Wraps the settings layout as one object: the pro banner, back button, app-name text, the
 * feedback, upgrade, privacy policy, privacy settings, rate, share, terms and watermark rows, the
 * watermark switch and the version and pro-title texts. inflate looks each view up by id and
 * passes them to the constructor, which stores several under different field names from their ids,
 * for example ibBack as btnBack and layoutRate as layoutRateApp. getRoot returns the
 * ConstraintLayout root. switchWatermark and toggleSwitch always refer to the same view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.UnlockProBannerView;
import v4.ViewBinding;

public final class ActivitySettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final UnlockProBannerView premiumBanner;
    public final ImageButton btnBack;
    public final TextView txtAppName;
    public final LinearLayout layoutFeedback;
    public final LinearLayout layoutUpgrade;
    public final View layoutUpgradeDivider;
    public final LinearLayout layoutPrivacyPolicy;
    public final LinearLayout layoutPrivacySettings;
    public final LinearLayout layoutRateApp;
    public final LinearLayout layoutShareApp;
    public final LinearLayout layoutTermsOfUse;
    public final LinearLayout layoutWatermark;
    public final SwitchMaterial switchWatermark;
    /** The watermark row's switch, which SettingClickListener flips for the row itself. */
    public final SwitchMaterial toggleSwitch;
    public final TextView txtVersion;
    public final TextView tvProTitle;

    /**
     * Holds SettingActivity's root and its rows, in the order the settings layout's views are
     * looked up (bannerUnlockPro, ibBack, im_brand, ... tvProTitle).
     */
    public ActivitySettingBinding(ConstraintLayout rootView, UnlockProBannerView bannerUnlockPro, ImageButton ibBack,
            TextView imBrand, LinearLayout layoutFeedback, LinearLayout layoutPremiumPlan, View layoutPremiumPlanDivider,
            LinearLayout layoutPrivacyPolicy, LinearLayout layoutPrivacySettings, LinearLayout layoutRate,
            LinearLayout layoutShare, LinearLayout layoutToS, LinearLayout layoutWatermark,
            SwitchMaterial switchWatermark, TextView tvAppVersion, TextView tvProTitle) {
        this.rootView = rootView;
        // Parameter names follow the layout ids while field names differ; this block is the only
        // place the two are matched, so renaming a field only needs a change here.
        this.premiumBanner = bannerUnlockPro;
        this.btnBack = ibBack;
        // txtAppName is filled from the im_brand view, which the constructor types as a TextView.
        this.txtAppName = imBrand;
        this.layoutFeedback = layoutFeedback;
        // The upgrade row and its divider are kept as separate fields, so each can be shown or
        // hidden on its own.
        this.layoutUpgrade = layoutPremiumPlan;
        this.layoutUpgradeDivider = layoutPremiumPlanDivider;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutPrivacySettings = layoutPrivacySettings;
        this.layoutRateApp = layoutRate;
        this.layoutShareApp = layoutShare;
        this.layoutTermsOfUse = layoutToS;
        this.layoutWatermark = layoutWatermark;
        this.switchWatermark = switchWatermark;
        // toggleSwitch is assigned the same SwitchMaterial as switchWatermark, so setting a
        // checked state or a listener through either field acts on the one view; no second switch
        // is looked up.
        this.toggleSwitch = switchWatermark;
        this.txtVersion = tvAppVersion;
        this.tvProTitle = tvProTitle;
    }

    /**
     * Inflated detached with no parent, then all fifteen children are looked up under that root.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_setting, null, false);
        // Arguments must follow the constructor's order exactly; many neighbours share a type (the
        // LinearLayout rows), so swapping two would still compile and bind the wrong row. The root
        // cast requires a ConstraintLayout.
        return new ActivitySettingBinding(
                (ConstraintLayout) root,
                root.findViewById(R.id.bannerUnlockPro),
                root.findViewById(R.id.ibBack),
                root.findViewById(R.id.im_brand),
                root.findViewById(R.id.layoutFeedback),
                root.findViewById(R.id.layoutPremiumPlan),
                root.findViewById(R.id.layoutPremiumPlan_divider),
                root.findViewById(R.id.layoutPrivacyPolicy),
                root.findViewById(R.id.layoutPrivacySettings),
                root.findViewById(R.id.layoutRate),
                root.findViewById(R.id.layoutShare),
                root.findViewById(R.id.layoutToS),
                root.findViewById(R.id.layoutWatermark),
                root.findViewById(R.id.switchWatermark),
                root.findViewById(R.id.tvAppVersion),
                root.findViewById(R.id.tvProTitle));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
