/*
 * Shared converter instance whose Java type is Long.
 */
package converters;

public final class LongConverter extends AbstractConverter {

    public static final LongConverter instance = new LongConverter();

    @Override
    public final Class getJavaType() {
        return Long.class;
    }
}
