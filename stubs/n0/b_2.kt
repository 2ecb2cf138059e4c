// Stand-in for Compose runtime's ComposableLambdaImpl (minified n0.b_2) as ModuleKey.kt makes and
// updates it (e = update, by reflection: the real one is internal); callable as content with a
// receiver, as a lazy item's content and as a plain (Composer, changed) content.
package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import composable.ComposableContent

class b_2(key: Int, tracked: Boolean) : ComposableContent, Function2<Composer, Int, Any?> {
  private val impl: ComposableLambda = composableLambdaInstance(key, tracked, Unit)

  /** Swaps in a new block (recomposing readers when it changed and the lambda is tracked). */
  fun e(block: Any) {
    impl.javaClass.getMethod("update", Any::class.java).invoke(impl, block)
  }

  override fun invoke(composer: Composer, changed: Int): Any? = impl.invoke(composer, changed)

  override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = impl.invoke(scope, composer, changed)

  override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int): Any? =
      impl.invoke(scope, index, composer, changed)
}
