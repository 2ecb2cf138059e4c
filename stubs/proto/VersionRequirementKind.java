// Stand-in for the version-kind enum of Kotlin metadata's VersionRequirement that the copied
// proto.OptionsBuilder names.
package proto;

public enum VersionRequirementKind {
    /**
     * Only LANGUAGE_VERSION here; Kotlin metadata's VersionKind also has COMPILER_VERSION and
     * API_VERSION.
     */
    LANGUAGE_VERSION
}
