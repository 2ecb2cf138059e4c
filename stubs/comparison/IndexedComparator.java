package comparison;

import java.util.Comparator;

import instrument.InstrumentReport;

/** Stand-in for a minified comparator of the Facebook SDK (kind 7: instrument reports, newest first). */
public final class IndexedComparator implements Comparator<Object> {
    private final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((InstrumentReport) second).timestamp, ((InstrumentReport) first).timestamp);
    }
}
