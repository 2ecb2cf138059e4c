/*
 * Shared converter instance whose Java type is ComparableMoment.
 */
package converters;

import time.period.ComparableMoment;

public final class MomentConverter extends AbstractConverter {

    public static final MomentConverter instance = new MomentConverter();

    @Override
    public final Class getJavaType() {
        return ComparableMoment.class;
    }
}
