package model2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * Stand-in for the Vungle SDK's RtbTokens.COPPA model (not served), with the members the copied
 * CoppaSerializer calls: the plugin constructor (presence mask, value, marker) and write$Self.
 */
public final class RtbTokensCoppa {
    public final Boolean isCoppa;

    public RtbTokensCoppa(int seen, Boolean isCoppa, SerializationConstructorMarker marker) {
        this.isCoppa = (seen & 1) != 0 ? isCoppa : null;
    }

    public static void write$Self(RtbTokensCoppa self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, self.isCoppa);
    }
}
