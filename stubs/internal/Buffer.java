// Stand-in for kotlinx-serialization's SerialDescriptor under one of the two names the copied
// codec/* interfaces give it (model.MessageBuilder is the other); it is the served type.
package internal;

public interface Buffer extends kotlinx.serialization.descriptors.SerialDescriptor {
}
