// Stand-in for kotlin-reflect's JVM signature mapper of properties and functions, over the
// stand-in descriptors (which carry only their own text).
package li

import core.FunctionDescriptor
import ri.PropertyDescriptor

object JvmSignatures {
    class Signature(private val text: String) {
        fun asString(): String = text
    }

    /**
     * Descriptor text here; kotlin-reflect builds the JVM name and descriptor.
     */
    fun propertySignature(descriptor: PropertyDescriptor): Signature = Signature(descriptor.toString())

    fun functionSignature(descriptor: FunctionDescriptor): Signature = Signature(descriptor.toString())
}
