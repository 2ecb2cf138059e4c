@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

// Stand-in for the minified lambdas of kotlinx.serialization.json's JsonElement serializer that
// app/lambda/MultiLambda defers to: each gives the descriptor of one JSON element type (the json
// module is not on the build's class path; the descriptors are built with the served core).
package androidx.compose.ui.platform

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object c1_2 {
    @JvmField val n: () -> SerialDescriptor = { PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING) }
    @JvmField val o: () -> SerialDescriptor = { buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM) }
    @JvmField val p: () -> SerialDescriptor = { PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING) }
    /**
     * These two have no element descriptors; the library's JsonObject and JsonArray descriptors
     * carry the map's key and value and the list's element.
     */
    @JvmField val q: () -> SerialDescriptor = { buildSerialDescriptor("kotlinx.serialization.json.JsonObject", StructureKind.MAP) }
    @JvmField val r: () -> SerialDescriptor = { buildSerialDescriptor("kotlinx.serialization.json.JsonArray", StructureKind.LIST) }
}
