// Stand-in for Compose runtime's mutableStateOf (structural equality) in the form the copied
// lazylist/LazyListScrollState calls; the real ParcelableSnapshotMutableState.
package app.bootstrap;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class DensityUtils {
    private DensityUtils() {}

    public static ParcelableSnapshotMutableState createState(Object value) {
        return new ParcelableSnapshotMutableState(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
