/*
 * Builds one of three deferred actions, picked by the constructor used and run when invoke is
 * called. Kind 0 builds a text line about a scroll animation's velocity, the current item and the
 * target. Kind 1 builds one object descriptor for each element of a source descriptor. Any other
 * kind launches DecrementStepAndNotify in the given scope and then reports the event through the
 * lb.Analytics client.
 */
package app.lazy.fling

import android.os.Bundle
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.AnimationScope

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
internal class ActionLauncher : (() -> Any?) {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats every value other than 0 and 1
     * like 2.
     */
    private var kind: Int = 0
    private var index: Int = 0
    private var payload: Any? = null
    private var extra: Any? = null

    constructor(scope: AnimationScope<*, *>, item: ItemInfo, index: Int) {
        this.kind = 0
        this.payload = scope
        this.extra = item
        this.index = index
    }

    /**
     * count sets the array length, and invoke calls getElementName for every i below it, so count
     * must not exceed the element count of source.
     */
    constructor(count: Int, name: String, source: SerialDescriptor) {
        this.kind = 1
        this.payload = name
        this.extra = source
        this.index = count
    }

    constructor(scope: CoroutineScope, index: Int, block: Function1<Any?, Any?>) {
        this.kind = 2
        this.payload = scope
        this.index = index
        this.extra = block
    }

    override fun invoke(): Any? = when (kind) {
        0 -> "Scrolled past item. vel:" + ((payload as AnimationScope<*, *>).velocity as Number).toFloat() + ", current item: " + extra + "} target:" + index
        1 -> {
            val items = arrayOfNulls<SerialDescriptor>(index)
            for (i in 0 until index) {
                // With name "Color", count 2 and element names "a" and "b", this gives descriptors
                // "Color.a" and "Color.b", each of OBJECT kind.
                items[i] = kotlinx.serialization.descriptors.buildSerialDescriptor((payload as String) + "." + (extra as SerialDescriptor).getElementName(i), kotlinx.serialization.descriptors.StructureKind.OBJECT)
            }
            items
        }
        else -> {
            (payload as CoroutineScope).launch { app.onboarding2.DecrementStepAndNotify(extra as (Int) -> Unit, index) }
            // launch returns at once, so the event is sent without waiting for the step change;
            // index 3 gives "step_3".
            val s = "step_" + index
            val bundle: Bundle = app.os.BundleUtils.bundleOf(Pair("step", s))
            lb.Analytics.instance().client.zzy("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle)
            Unit
        }
    }
}
