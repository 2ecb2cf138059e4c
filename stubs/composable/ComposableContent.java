// Stand-in for Compose's ComposableLambda as lazylist/* hands content on: callable with a receiver
// (scope, Composer, changed) and as the lazy list's item content (scope, index, Composer, changed).
package composable;

import androidx.compose.runtime.Composer;
import functions.LayerTransformCallback;
import kotlin.jvm.functions.Function3;

public interface ComposableContent extends LayerTransformCallback, Function3<Object, Composer, Integer, Object> {
}
