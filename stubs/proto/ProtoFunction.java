// Stand-in for kotlin-reflect's serialized function proto (Kotlin metadata) that the copied
// descriptors.DeserializedFunctionDescriptor keeps.
package proto;

import protobuf.MessageLite;

public interface ProtoFunction extends MessageLite {}
