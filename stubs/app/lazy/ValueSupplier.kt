// Stand-in for the value source (a Provider-like get()) that app/lazy/ProviderLambda reads.
package app.lazy

fun interface ValueSupplier {
    fun get(): Any?
}
