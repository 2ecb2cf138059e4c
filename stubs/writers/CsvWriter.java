// Stand-in for the AdColony SDK's page-event handler of its loading WebView
// (app/bridge/BaseWebViewClient): a finished page needs nothing here, and no URL is taken over.
package writers;

import app.bridge.ProjectRepository2;

public class CsvWriter {
    public final ProjectRepository2 view;
    public final int kind;

    public CsvWriter(ProjectRepository2 view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onPageFinished() {
    }

    public boolean handle(String url) {
        return false;
    }
}
