// Stand-in for the AdColony SDK's download request (app/libinfo/DeferredAction's listener gets it).
package app.bridge;

public interface MessageSource {
}
