/*
 * The discount is read once from remote config when the view model is built and then held in a
 * StateFlow. Nothing here updates it afterwards.
 */
package settings

import app.core.RemoteConfigManager
import app.core.TemplateRepository
import app.viewmodel.EditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ixvelio.app.valvotec.repository.SubscriptionRepository

/** The settings screen's state: the discount (percent) the premium banner offers. */
class SettingViewModel(
    val templateRepository: TemplateRepository,
    val subscriptionRepository: SubscriptionRepository
) : EditorViewModel() {
    private val discount = MutableStateFlow(bestPlanDiscount())

    val discountState: StateFlow<Int> = discount
}

/** The remote PREMIUM_PLANS' best plan's discount ("50%" gives 50); 0 when none gives one. */
fun bestPlanDiscount(): Int {
    val plans = RemoteConfigManager.getPlans().orEmpty()
    val plan = plans.firstOrNull { it.isBest == true } ?: plans.firstOrNull()
    // Every digit is kept, so "Save 30%" gives 30. No plans at all, or a discount with no digits,
    // gives 0.
    return plan?.discount?.filter { it.isDigit() }?.toIntOrNull() ?: 0
}
