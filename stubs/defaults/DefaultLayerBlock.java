// Stand-in for Compose's DefaultLayerBlock (private in Placeable.kt): the layer block that
// changes nothing.
package defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultLayerBlock implements Function1<Object, Unit> {
    public static final DefaultLayerBlock INSTANCE = new DefaultLayerBlock();

    @Override
    public Unit invoke(Object graphicsLayerScope) {
        return Unit.INSTANCE;
    }
}
