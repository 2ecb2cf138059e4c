/*
 * Base for converters, giving a default getWrapper and a toString built from getJavaType.
 */
package converters;

import time.period.MutablePeriod;
import time.period.PeriodType;

public abstract class AbstractConverter implements TypeConverter {

    public PeriodType getWrapper(MutablePeriod mutablePeriod) {
        return PeriodType.getStandard();
    }

    /**
     * A null Java type prints as Converter[null]; DateConverter prints Converter[java.util.Date].
     */
    @Override
    public final String toString() {
        Class<?> cls = getJavaType();
        String className = cls == null ? "null" : cls.getName();
        StringBuilder buf = new StringBuilder();
        buf.append("Converter[");
        buf.append(className);
        buf.append("]");
        return buf.toString();
    }
}
