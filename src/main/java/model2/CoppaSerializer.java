/*
 * Converts RtbTokensCoppa objects to and from kotlinx.serialization encoders and decoders as a
 * structure with one nullable boolean element, is_coppa. The static block builds the shared
 * instance and descriptor once. deserialize reads elements by index into a local value and a
 * presence bitmask. serialize opens a structure and hands the field writing to
 * RtbTokensCoppa.write$Self.
 */
package model2;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class CoppaSerializer implements GeneratedSerializer {

    public static final CoppaSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        CoppaSerializer coppaSerializer = new CoppaSerializer();
        INSTANCE = coppaSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.vungle.ads.internal.model.RtbTokens.COPPA", coppaSerializer, 1);
        // The false argument marks is_coppa as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("is_coppa", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private CoppaSerializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        // Element 0 is encoded as a Boolean that may be null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public RtbTokensCoppa deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // The result is ignored, so the loop below always decodes by element index.
        beginStructure.decodeSequentially();
        Object obj = null;
        boolean decodeElementIndex = true;
        int i = 0;
        while (decodeElementIndex) {
            int decodeElementIndex2 = beginStructure.decodeElementIndex(descriptor2);
            // An index of -1 means the structure has no more elements.
            if (decodeElementIndex2 == -1) {
                decodeElementIndex = false;
            } else if (decodeElementIndex2 != 0) {
                // Any index other than 0 is not in the descriptor and is rejected.
                throw new UnknownFieldException(decodeElementIndex2);
            } else {
                // The previous value is passed in, so a repeated is_coppa leaves the last one
                // decoded.
                obj = beginStructure.decodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, obj);
                // Bit 0 records that is_coppa was present: input with the field gives i = 1, and
                // empty input gives i = 0 with obj still null.
                i |= 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new RtbTokensCoppa(i, (Boolean) obj, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Casts to RtbTokensCoppa, so any other type throws ClassCastException.
        serialize(encoder, (RtbTokensCoppa) obj);
    }

    public void serialize(Encoder encoder, RtbTokensCoppa value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        RtbTokensCoppa.write$Self(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so no serializers are needed for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
