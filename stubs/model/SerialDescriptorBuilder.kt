// kotlinx.serialization's ClassSerialDescriptorBuilder under the name app/lambda/MultiLambda uses,
// with its element() in the static form the file calls; hands on to the real builder.
package model

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(@JvmField val builder: ClassSerialDescriptorBuilder) {
    companion object {
        @JvmStatic
        fun addElement(target: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) {
            // Always uses element's defaults (no annotations, not optional), whereas the real
            // builder's element lets a caller set both.
            target.builder.element(name, descriptor)
        }
    }
}
