/*
 * Holds one static protobuf MapEntryLite describing map entries whose keys and values are both
 * strings, created once and shared by every user of this class.
 */
package metrics;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MetricSchemaHolder {
    public static final MapEntryLite<String, String> STRING_PAIR_SCHEMA = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
