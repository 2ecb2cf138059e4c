/*
 * A suspend callback taking an item and an offset. Only when enabled, it hands a ScopedAction
 * built from them plus the stored source, holder and callback to am.a_2.I.
 */
package app.content

import g0.m2_2

class ResumableAction(
    @JvmField val enabled: Boolean,
    @JvmField val source: w.m_2,
    @JvmField val holder: p0.r_2,
    @JvmField val callback: m2_2
) : suspend (v.u0_2, v0.c_2) -> Unit {

    override suspend fun invoke(item: v.u0_2, offset: v0.c_2) {
        if (enabled) {
            am.a_2.I(ScopedAction(item, offset.a, source, holder, callback, null))
        }
    }
}
