// Stand-in for the value builder that app/libinfo/DeferredAction's kind 6 holds: named values,
// added in order.
package app.builder;

import java.util.LinkedHashMap;

public class ValueBuilder extends LinkedHashMap<String, Object> {
}
