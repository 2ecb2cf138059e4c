package app.startup

import android.content.ComponentCallbacks
import app.data.DataManager
import app.data.LocalRepository
import app.network.ApiService
import notify.NotificationHelper
import ixvelio.app.valvotec.repository.SubscriptionRepository

class DependencyResolver(
    private val component: ComponentCallbacks,
    private val index: Int
) : () -> Any? {
    /**
     * Each index selects the type to resolve from the component. Indices 3, 4 and 6 all resolve
     * DataManager, and any index outside 0 to 6 resolves LocalRepository.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> hl.n_2.s(component).a(null, NotificationHelper::class, null)
            1 -> hl.n_2.s(component).a(null, ye.a_2::class, null)
            2 -> hl.n_2.s(component).a(null, ApiService::class, null)
            3 -> hl.n_2.s(component).a(null, DataManager::class, null)
            4 -> hl.n_2.s(component).a(null, DataManager::class, null)
            5 -> hl.n_2.s(component).a(null, SubscriptionRepository::class, null)
            6 -> hl.n_2.s(component).a(null, DataManager::class, null)
            else -> hl.n_2.s(component).a(null, LocalRepository::class, null)
        }
    }
}
