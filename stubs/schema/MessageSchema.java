// Stand-in for kotlinx-serialization's DeserializationStrategy under the name the copied codec/*
// interfaces (kotlinx-serialization's decoder interfaces) give it; it is the served type.
package schema;

public interface MessageSchema extends kotlinx.serialization.DeserializationStrategy<Object> {
}
