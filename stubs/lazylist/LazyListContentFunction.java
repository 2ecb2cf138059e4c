// Stand-in for the lambda Compose's LazyListScope.item builds around its content
// (`{ _: Int -> content() }`): the item content (scope, index, Composer, changed) calls the content
// with the scope. kind is the merged lambda's case (0: item content).
package lazylist;

import androidx.compose.runtime.Composer;
import composable.ComposableContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LazyListContentFunction implements Function4<Object, Object, Composer, Integer, Object>, kotlin.jvm.internal.m_2 {
    private final ComposableContent content;
    private final int kind;

    public LazyListContentFunction(ComposableContent content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Composer composer, Integer changed) {
        content.invoke(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
