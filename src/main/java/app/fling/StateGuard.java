/*
 * Rejects a null scroll state at construction and keeps no reference to it.
 */
package app.fling;

import kotlin.jvm.internal.Intrinsics;

public final class StateGuard {

    public StateGuard(ScrollState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }
}
