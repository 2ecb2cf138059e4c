// Stand-in for the AdColony SDK's queue of calls waiting for the launch response, under its minified
// name (app/network2/DataHolder): a runs and clears them.
package a6;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public static final List<Runnable> a = new ArrayList<>();

    public static void a() {
        List<Runnable> waiting;
        synchronized (a) {
            waiting = new ArrayList<>(a);
            a.clear();
        }
        for (Runnable call : waiting) {
            call.run();
        }
    }
}
