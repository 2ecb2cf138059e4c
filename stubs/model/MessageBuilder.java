// Stand-in for kotlinx-serialization's SerialDescriptor under one of the two names the copied
// codec/* interfaces give it (internal.Buffer is the other); it is the served type.
package model;

public interface MessageBuilder extends kotlinx.serialization.descriptors.SerialDescriptor {
}
