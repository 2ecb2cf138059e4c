// Stand-in for the level enum of Kotlin metadata's VersionRequirement that the copied
// proto.OptionsBuilder names.
package proto;

public enum DiagnosticSeverity {
    /**
     * Only ERROR here; Kotlin metadata's Level is WARNING, ERROR, HIDDEN by ordinal.
     */
    ERROR
}
