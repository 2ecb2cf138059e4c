// Stand-in for lifecycle's LiveData under its minified name (androidx/activity/f_2 is its post-value
// runnable; the served class keeps these private): the data lock (a), the value posted but not yet
// set (f, k when none) and the set (f(value)), handed on to the real MutableLiveData.
package androidx.lifecycle;

public class f0_2<T> extends MutableLiveData<T> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    @SuppressWarnings("unchecked")
    public void f(Object value) {
        setValue((T) value);
    }
}
