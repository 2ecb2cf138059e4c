// Stand-in for kotlin-reflect's lazy type of a constant, as the copied AnnotationCollector builds
// it from a parameter's type; kind picks what the supplier gives.
package constants

class TypeSupplier(val type: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = type
}
