// Stand-in for Firebase encoders-json's JSON encoder context (minified; app/bridge2/TaggedHolder
// writes a value through it): writes to an android.util.JsonWriter. The registered encoders are
// kept but not run: plain JSON values (null, strings, numbers, booleans, maps, collections, arrays)
// are written; any other object fails as a type with no encoder.
package jsonencoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
                              Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object o) throws IOException {
        if (o == null) {
            jsonWriter.nullValue();
        } else if (o instanceof Number) {
            jsonWriter.value((Number) o);
        } else if (o instanceof Boolean) {
            jsonWriter.value((Boolean) o);
        } else if (o instanceof CharSequence || o instanceof Character || o instanceof Enum) {
            jsonWriter.value(o.toString());
        } else if (o instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) continue;
                // This stub writes any key through String.valueOf, unlike encoders-json, which
                // throws an EncodingException for a map key that is not a String.
                jsonWriter.name(String.valueOf(entry.getKey()));
                add(entry.getValue());
            }
            jsonWriter.endObject();
        } else if (o instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) o) add(item);
            jsonWriter.endArray();
        } else if (o.getClass().isArray()) {
            jsonWriter.beginArray();
            for (int i = 0, n = Array.getLength(o); i < n; i++) add(Array.get(o, i));
            jsonWriter.endArray();
        } else {
            throw new IOException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
