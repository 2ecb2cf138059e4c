// Stand-in for kotlin-reflect's container source (the class file a deserialized member came from).
package descriptors;

public interface ContainerSource {}
