package app.onboarding2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One walkthrough page: its picture, texts and two colours ("#RRGGBB"): the accent for the title and the next button, and the page background. */
data class OnboardingStep(
    @DrawableRes val image: Int,
    @StringRes val description: Int,
    @StringRes val title: Int,
    val accentColor: String,
    val backgroundColor: String,
)
