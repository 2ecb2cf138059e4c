// Stand-in for OkHttp's DiskLruCache.Editor (its detach is internal to OkHttp) as
// reflect/lazy/MultiLambda detaches one whose write failed: a detached editor no longer edits its
// entry.
package app.bridge;

public final class CacheEditor {
    private boolean detached;

    public void detach() {
        detached = true;
    }

    public boolean isDetached() {
        return detached;
    }
}
