package app.setting.ui

import androidx.lifecycle.ViewModel
import ixvelio.app.valvotec.repository.SubscriptionRepository

/** The view model that MiscFactory's PREMIUM_VIEW_MODEL builds over the subscription repository. */
class SettingStateHolder(val subscriptionRepository: SubscriptionRepository) : ViewModel()
