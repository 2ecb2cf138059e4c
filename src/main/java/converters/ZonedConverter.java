/*
 * Shared converter instance whose Java type is BaseDuration; it offers no parsing.
 */
package converters;

import time.base.BaseDuration;

public final class ZonedConverter extends AbstractConverter {

    public static final ZonedConverter instance = new ZonedConverter();

    @Override
    public final Class getJavaType() {
        return BaseDuration.class;
    }

}
