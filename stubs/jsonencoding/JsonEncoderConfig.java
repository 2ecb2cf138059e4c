// Stand-in for Firebase encoders-json's data-encoder configuration (minified; app/bridge2/TaggedHolder
// builds an encoder context from it): the registered object and value encoders, the fallback
// encoder and whether null values are left out.
package jsonencoding;

import java.util.HashMap;
import java.util.Map;

public class JsonEncoderConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
