/*
 * Produces ad signals through the Google Mobile Ads query API. A request without a placement id is
 * refused at once: an unsupported-operation message goes into the error key and the shared counter
 * is counted down. A request with a placement id is mapped to an ad format and starts
 * QueryInfo.generate. That call's result reaches a QueryInfoCallback, which reports into the same
 * arguments and error objects.
 */
package ads.query;

import android.content.Context;

import com.bumptech.glide.i_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import binding.PremiumPurchaseBinding;

import dispatch.ArgumentsKt;

import app.factory.LazyFactory;

import format.QueryFormat;

import modules.ModuleKey;

public final class QueryInfoGenerator extends LazyFactory {

    public final i_2 loader;
    public QueryInfoGenerator(i_2 loader) {
        this.loader = loader;
    }

    @Override
    public void initialize(Context context, QueryFormat type, ArgumentsKt arguments, ModuleKey error) {
        error.message = String.format("Operation Not supported: %s.", "GMA v2000 - SCAR signal retrieval without a placementId not relevant");
        synchronized (arguments) {
            // As in QueryInfoCallback, the callback runs only when this decrement brings the count
            // to zero or below.
            if (--arguments.count <= 0) {
                Object callback = arguments.callback;
                if (callback != null) {
                    ((Runnable) callback).run();
                }
            }
        }
    }

    @Override
    public void attachContext(Context context, String placementId, QueryFormat type, ArgumentsKt arguments, ModuleKey error) {
        final AdRequest request = new AdRequest.Builder().build();
        final QueryInfoCallback callback = new QueryInfoCallback(placementId, new PremiumPurchaseBinding(arguments, loader, error, 0), 0);
        final AdFormat adFormat;
        // Ordinal 0 becomes interstitial and 1 becomes rewarded; 2 and any other ordinal fall back
        // to banner.
        switch (type.ordinal()) {
            case 0: adFormat = AdFormat.INTERSTITIAL; break;
            case 1: adFormat = AdFormat.REWARDED; break;
            case 2:
            default: adFormat = AdFormat.BANNER; break;
        }
        QueryInfo.generate(context, adFormat, request, callback);
    }

}
