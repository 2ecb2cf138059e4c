// Stand-in for kotlin-reflect's metadata type table that a deserialized descriptor keeps beside
// its proto.
package metadata;

/**
 * Declares nothing, unlike kotlin-reflect's TypeTable, which gives the type at an index.
 */
public interface TypeTable {}
