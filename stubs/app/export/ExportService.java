// Stand-in for the AdColony SDK's open-measurement session report of a redirect
// (app/libinfo/DeferredAction); no ad session is measured here.
package app.export;

public final class ExportService {
    private ExportService() {}

    public static void report(String adSessionId) {
    }
}
