/*
 * Holds a replaceable dispatcher, IO by default. A change applies to template loads started
 * afterwards.
 */
package app.editor.layer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the editor's template loading runs its background steps on. */
object DispatcherHolder {
    @JvmField
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
}
