package app.lazy.fling

import android.os.Bundle
import fl.b0_2
import dispatch.CoroutineScope
import app.editor.ui.AnimationScope

/**
 * The constructor used fixes kind, which decides how payload, extra and index are read. In kind 1,
 * index is an element count.
 */
internal class ActionLauncher : (() -> Any?) {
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

    constructor(count: Int, name: String, source: b0_2) {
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
            // Builds index entries, each keyed by payload, a dot, and the matching element of
            // source.e.
            val items = arrayOfNulls<dl.g_2>(index)
            for (i in 0 until index) {
                items[i] = com.android.billingclient.api.b_2.h((payload as String) + "." + (extra as b0_2).e[i], dl.n_2.d, arrayOf(), n4.f_2.A)
            }
            items
        }
        else -> {
            // Launches the step decrement first, then logs the back click as step_<index>.
            sd.i_2.t0(payload as CoroutineScope, null, 0, app.onboarding2.DecrementStepAndNotify(index, null, extra as Function1<Any?, Unit>), 3)
            val s = "step_" + index
            val bundle: Bundle = a8.m_2.bundleOf(Pair("step", s))
            lb.a_2.a().a.zzy("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle)
            Unit
        }
    }
}
