// Stand-in for an ad SDK's pending load (minified; app/bridge2/TaggedHolder reads it): the cache
// the ad goes to, the request details and the ad being loaded.
package adloading;

public class LoadRequest {
    public final Object store;
    public final Object info;
    public final Object ad;

    public LoadRequest(Object store, Object info, Object ad) {
        this.store = store;
        this.info = info;
        this.ad = ad;
    }
}
