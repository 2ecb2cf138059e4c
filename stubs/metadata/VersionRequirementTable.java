// Stand-in for kotlin-reflect's metadata version-requirement table that a deserialized
// descriptor keeps beside its proto.
package metadata;

/**
 * Declares nothing, unlike kotlin-reflect's VersionRequirementTable, which gives the requirement
 * for an id.
 */
public interface VersionRequirementTable {}
