// Stand-in for Kotlin's Function4 as the lazy list's item content takes it: the compiled form of
// a @Composable LazyItemScope.(index: Int) -> Unit (scope, index, Composer, changed bits).
package functions;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;

public interface LayerTransformCallback extends Function4<Object, Object, Composer, Integer, Object> {
}
