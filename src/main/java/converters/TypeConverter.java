/*
 * Minimal converter contract: report the Java class handled, which may be null.
 */
package converters;

public interface TypeConverter {

    Class getJavaType();

}
