// Stand-in for kotlin-reflect's deserialized member interface that the copied
// DeserializedFunctionDescriptor implements: its proto with the tables to read it and its container.
package descriptors;

import metadata.NameResolver;
import metadata.TypeTable;
import protobuf.MessageLite;

public interface DeserializedCallable {
    ContainerSource getContainerSource();

    MessageLite getProto();

    NameResolver getNameResolver();

    TypeTable getTypeTable();
}
