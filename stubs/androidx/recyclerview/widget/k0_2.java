// Stand-in for recyclerview's item touch gesture listener under its minified name
// (app/libinfo/DeferredAction's kind 10 detects gestures for it).
package androidx.recyclerview.widget;

import android.view.GestureDetector;

public class k0_2 extends GestureDetector.SimpleOnGestureListener {
}
