// Stand-in for Kotlin's ArraysKt.getOrNull under a minified name (app/network2/DataHolder).
package di;

public final class a_2 {
    public static Object n1(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }
}
