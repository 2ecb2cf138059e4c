// Stand-in for kotlinx-serialization's SerializationStrategy under the name the copied codec/*
// interfaces (kotlinx-serialization's encoder interfaces) give it; it is the served type.
package schema;

public interface GroupSchema extends kotlinx.serialization.SerializationStrategy<Object> {
}
