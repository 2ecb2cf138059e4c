package reports;

import java.util.List;

import instrument.InstrumentReport;

/** Stand-in for the Facebook SDK's minified callback of a report upload (kind 1: once sent, the report files are deleted). */
public final class ReportsCallback {
    private final List reports;
    private final int kind;

    public ReportsCallback(List reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }

    public void onCompleted(boolean sent) {
        if (!sent) {
            return;
        }
        for (Object report : reports) {
            ((InstrumentReport) report).file.delete();
        }
    }
}
