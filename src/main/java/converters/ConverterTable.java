/*
 * Wraps a converter array; removeAt returns a new table and leaves this one unchanged.
 */
package converters;

public final class ConverterTable {

    public final TypeConverter[] converters;
    public ConverterEntry[] entries;

    public ConverterTable(TypeConverter[] converters) {
        this.converters = converters;
        // Starts as 16 empty slots, whatever the converter count.
        entries = new ConverterEntry[16];
    }

    /**
     * Example: converters [a, b, c] with index 1 give [a, c]. An index at or past the length
     * throws IndexOutOfBoundsException.
     */
    public final ConverterTable removeAt(int index) {
        TypeConverter[] arr = converters;
        int len = arr.length;
        if (index >= len) {
            throw new IndexOutOfBoundsException();
        }
        TypeConverter[] result = new TypeConverter[len - 1];
        int i = 0, j = 0;
        while (i < len) {
            if (i != index) {
                result[j++] = arr[i];
            }
            i++;
        }
        return new ConverterTable(result);
    }
}
