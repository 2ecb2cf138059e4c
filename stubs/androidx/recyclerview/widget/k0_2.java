// Stand-in for recyclerview's ItemTouchHelper gesture listener under its minified name
// (app/network2/DataHolder's gesture detector): the platform's simple listener.
package androidx.recyclerview.widget;

import android.view.GestureDetector;

public class k0_2 extends GestureDetector.SimpleOnGestureListener {
}
