/*
 * Holds a Java type together with a converter in two final fields.
 */
package converters;

public final class ConverterEntry {

    public final Class type;
    public final TypeConverter converter;

    public ConverterEntry(Class type, TypeConverter converter) {
        this.type = type;
        this.converter = converter;
    }
}
