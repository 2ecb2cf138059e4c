/*
 * Runs as a coroutine body that checks network availability; when no network is available it posts
 * a NoConnectionErrorContent to the owner, and otherwise it does nothing.
 */
package app.editor.layer

import appcontext.AppContext
import kotlinx.coroutines.CoroutineScope
import ui.state.NoConnectionErrorContent
import util.BooleanUtils

class NetworkCheckCoroutine(val owner: ConceptMapper) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!BooleanUtils.isNetworkAvailable(AppContext.get())) {
            // Report the missing network connection to the owner
            val noConnectionErrorContent = NoConnectionErrorContent()
            owner.postError(noConnectionErrorContent)
        }
    }
}
