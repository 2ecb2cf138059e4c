// Stand-in for kotlin-reflect's bundled protobuf message type as the copied
// descriptors.DeserializedFunctionDescriptor hands its proto on.
package protobuf;

public interface MessageLite {}
