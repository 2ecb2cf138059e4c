// Stand-in for kotlin-reflect's metadata name resolver (string table) that a deserialized
// descriptor keeps beside its proto.
package metadata;

/**
 * Declares nothing, unlike kotlin-reflect's NameResolver, which resolves string and qualified
 * class name indices.
 */
public interface NameResolver {}
