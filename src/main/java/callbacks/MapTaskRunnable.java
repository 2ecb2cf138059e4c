/*
 * Defers a static yb_2 call on a raw HashMap: kind 0 calls yb_2.b, and any other kind calls
 * yb_2.a. The constructor stores the map reference without copying, so changes made to the map
 * before run are what the call sees.
 */
package callbacks;

import com.inmobi.media.yb_2;

import java.util.HashMap;

public final class MapTaskRunnable implements Runnable {
    public final int kind;
    public final HashMap map;

    public MapTaskRunnable(HashMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                yb_2.b(this.map);
                return;
            default:
                yb_2.a(this.map);
                return;
        }
    }
}
