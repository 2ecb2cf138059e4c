// Stand-in for the lambda Compose's LazyListScope.item builds for a key or content type
// (`{ _: Int -> value }`): returns the captured value for any index. kind is the merged lambda's
// case (1: content type).
package lazylist;

import kotlin.jvm.functions.Function1;

public final class LazyListKeyFunction implements Function1<Object, Object> {
    private final Object value;
    private final int kind;

    public LazyListKeyFunction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return value;
    }
}
