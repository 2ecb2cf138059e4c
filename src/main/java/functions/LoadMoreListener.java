package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback (load more, retry, a dialog button's action). The one type behind the
 * LoadMoreListener names of the decompiled files; Kotlin lambdas and Function0 calls both fit it.
 */
public interface LoadMoreListener extends Function0<Unit> {
}
