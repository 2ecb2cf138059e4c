// Stand-in for the page-finished task of the AdColony SDK's ad-session host
// (app/bridge/BridgePageClient): there is no ad session to report to here.
package app.io;

public class CsvWriter {
    public CsvWriter(app.bridge.AdSessionHost host, int kind) {
    }

    public void execute() {
    }
}
