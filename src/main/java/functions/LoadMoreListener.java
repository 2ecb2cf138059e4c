package functions;

import kotlin.jvm.functions.Function0;

/**
 * A callback that takes no argument (load more, retry, close, ...). The code names it under
 * several packages; they all point here.
 */
public interface LoadMoreListener<R> extends Function0<R> {
}
