// Stand-in for kotlinx.coroutines' CompletableDeferred in compiled form under a minified name
// (app/network2/DataHolder's purchase callback): W completes it; hands on to the real one.
package sk;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public class r_2 {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public boolean W(Object value) {
        return deferred.complete(value);
    }
}
