package app.startup

import ixvelio.app.valvotec.ValvoTecApplication

/**
 * A coroutine that fetches the user's IP information, including the country, from the API service.
 */
class ConfigRefreshCoroutine(private val application: ValvoTecApplication) {

    /**
     * Returns whatever the service call returns. Callers cast a successful result to an IP info
     * model.
     */
    suspend operator fun invoke(): Any? {
        return application.serviceLocator.value.getIpInfo()  // Perform network request to fetch IP info
    }
}
