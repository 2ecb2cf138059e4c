package app.lazy

import kotlin.jvm.internal.Lambda
import functions.LoadMoreListener

// Kind 0 resolves the supplier's value; any other kind hands back the supplier itself.
class ProviderLambda(val source: ValueSupplier, val kind: Int) :
  Lambda<Any?>(0), LoadMoreListener<Any?> {

  /**
   * Each call with kind 0 asks the supplier again; nothing is cached here.
   */
  override fun invoke(): Any? {
    return when (kind) {
      0 -> source.get()
      else -> source
    }
  }
}
