// Stand-in for Kotlin's ArraysKt.getOrNull (n1, app/network2/DataHolder) and ArraysKt.indexOf (o1,
// app/content/DispatchLambda) under a minified name.
package di;

public final class a_2 {
    public static Object n1(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    public static int o1(Object element, Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (java.util.Objects.equals(array[i], element)) {
                return i;
            }
        }
        return -1;
    }
}
