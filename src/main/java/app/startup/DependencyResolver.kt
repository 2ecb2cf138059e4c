/*
 * Resolves one Koin dependency from the global container each time it is invoked, with the type
 * fixed by the index given at construction, so an instance can serve as a lazy initializer; Koin
 * must already be started.
 */
package app.startup

import android.content.ComponentCallbacks
import app.data.DataManager
import app.data.LocalRepository
import app.network.ApiService
import notify.NotificationHelper
import org.koin.core.context.GlobalContext
import ixvelio.app.valvotec.repository.SubscriptionRepository

class DependencyResolver(
    private val component: ComponentCallbacks,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        // Indices 3, 4 and 6 all yield DataManager, and any index outside 0 to 6, such as 7 or -1,
        // yields LocalRepository.
        return when (index) {
            0 -> GlobalContext.get().get<Any>(NotificationHelper::class, null, null)
            1 -> GlobalContext.get().get<Any>(ye.a_2::class, null, null)
            2 -> GlobalContext.get().get<Any>(ApiService::class, null, null)
            3 -> GlobalContext.get().get<Any>(DataManager::class, null, null)
            4 -> GlobalContext.get().get<Any>(DataManager::class, null, null)
            5 -> GlobalContext.get().get<Any>(SubscriptionRepository::class, null, null)
            6 -> GlobalContext.get().get<Any>(DataManager::class, null, null)
            else -> GlobalContext.get().get<Any>(LocalRepository::class, null, null)
        }
    }
}
