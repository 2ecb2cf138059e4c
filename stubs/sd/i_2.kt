// Stand-in for minified top-level functions that app/content/DispatchLambda calls on sd.i_2:
// t0 is kotlinx.coroutines' launch in its compiled form (context, start as CoroutineStart's ordinal,
// the block, a $default mask), handing on to the real one; W is kotlin-reflect's
// computeNewDefaultTypeQualifiers: the stand-in annotations carry no default qualifier, so the
// context's own defaults are kept (none when it has none).
package sd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t0(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
            block as suspend CoroutineScope.() -> Unit
        )

    @JvmStatic
    fun W(context: u0.e_2, @Suppress("UNUSED_PARAMETER") additionalAnnotations: annotations.Annotations): zi.z_2 =
        context.d.value as zi.z_2? ?: zi.z_2(emptyMap())
}
