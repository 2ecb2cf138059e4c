// Stand-in for the last dependency of the service that app/libinfo/DeferredAction's kind 27
// assembles (app/service/AssembledService).
package app.common;

public interface Dependency {
}
