package app.startup

import ixvelio.app.valvotec.ValvoTecApplication

/**
 * A coroutine that starts the install referrer connection.
 *
 * - It passes a [ReferrerListener] to the application's `referrerClient`.
 */
class ReferrerStartCoroutine(private val application: ValvoTecApplication) {

    /**
     * This call is not suspending. It only starts the connection, and the outcome is reported
     * through the listener, tagged 1.
     */
    operator fun invoke() {
        // Start the referrer client with its listener
        application.referrerClient.startConnection(ReferrerListener(application, 1))
    }
}
