// Stand-in for the ad SDK adapter's signal listener under the name ads/query gives it: a signal (its
// query in the QueryInfo) is stored by placement id and its request counted done; a failure is recorded on key first
// (ads/query/QueryInfoCallback). Each request done leaves the dispatch group (arguments), which
// runs its callback at zero.
package binding;

import com.bumptech.glide.i_2;
import com.google.android.gms.ads.query.QueryInfo;

import dispatch.ArgumentsKt;
import modules.ModuleKey;

public final class PremiumPurchaseBinding {
    public final Object arguments;
    public final i_2 loader;
    public final Object key;
    public final int mode;

    public PremiumPurchaseBinding(ArgumentsKt arguments, i_2 loader, ModuleKey key, int mode) {
        this.arguments = arguments;
        this.loader = loader;
        this.key = key;
        this.mode = mode;
    }

    public void complete(String placementId, String query, QueryInfo queryInfo) {
        loader.put(placementId, queryInfo);
        ArgumentsKt group = (ArgumentsKt) arguments;
        synchronized (group) {
            if (--group.count <= 0 && group.callback != null) {
                ((Runnable) group.callback).run();
            }
        }
    }
}
