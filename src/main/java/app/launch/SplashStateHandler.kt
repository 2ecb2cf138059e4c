/*
 * Handles one of two splash results, chosen by mode. A Boolean toggles the loading indicator, and
 * an AutoScrollContinuation opens the matching screen and finishes the splash activity. Each
 * navigation is deferred through onViewReady on the binding root.
 */
package app.launch

import android.content.Intent
import android.view.View
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.onboarding.OnboardingActivity
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.splash.SplashScreenActivity
import views.onViewReady

class SplashStateHandler(
    private val activity: SplashScreenActivity,
    private val mode: Int,
) : Function1<Any?, Unit> {
    @Override
    override operator fun invoke(result: Any?) {
        when (mode) {
            0 -> run {
                val ready = (result as Boolean);
                // True shows loadingProgress. False uses GONE, so the view also leaves the layout.
                activity.binding.loadingProgress.setVisibility(if (ready) View.VISIBLE else View.GONE);
            };
            else -> run {
                val target = (result as AutoScrollContinuation);
                when (target) {
                    AutoScrollContinuation.ONBOARDING -> run {
                        // In every branch, startActivity runs before finish, so the next screen is
                        // launched before the splash closes.
                        activity.binding.root.onViewReady { activity.startActivity(Intent(activity, OnboardingActivity::class.java)); activity.finish() };
                    }
                    AutoScrollContinuation.PREMIUM -> run {
                        // The premium screen is built through newIntent with the "splash_screen"
                        // string instead of a plain Intent.
                        activity.binding.root.onViewReady { activity.startActivity(PremiumPlanActivity.newIntent(activity, "splash_screen")); activity.finish() };
                    }
                    AutoScrollContinuation.MAIN -> run {
                        activity.binding.root.onViewReady { activity.startActivity(Intent(activity, MainActivity::class.java)); activity.finish() };
                    }
                };
            };
        }
    }
}
