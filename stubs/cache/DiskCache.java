// Stand-in for OkHttp's DiskLruCache (its editor's detach is internal to OkHttp) as
// reflect/lazy/MultiLambda uses it: the lock a failed editor is detached under.
package cache;

public final class DiskCache {
}
