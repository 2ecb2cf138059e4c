/*
 * Limits how many fetches run at once by holding a semaphore permit around each one. The blocking
 * delegate fetch runs inside runInterruptible, so cancelling the coroutine interrupts its thread,
 * and the permit is still returned.
 */
package app.valvotec.loader

import coil.fetch.FetchResult
import coil.fetch.Fetcher
import kotlinx.coroutines.sync.Semaphore as h_2
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import coil.request.Options as RequestOptions

class ThrottledFetcher(
    val delegate: FetchContext,
    val request: RequestOptions,
    maxConcurrency: h_2,
    val maxConcurrency2: Int
) : Fetcher {

    val semaphore: Semaphore = maxConcurrency

    // Holds a permit for the whole interruptible fetch and always gives it back.
    override suspend fun fetch(): FetchResult {
        semaphore.acquire()
        try {
            return runInterruptible { delegate.fetch(request) }
        } finally {
            semaphore.release()
        }
    }
}
