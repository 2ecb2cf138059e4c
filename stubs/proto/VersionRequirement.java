// Stand-in for Kotlin metadata's VersionRequirement message that the copied proto.OptionsBuilder
// builds: its six fields with their presence bits, and a parser that reads them as fields 1 to 6
// in presence-bit order (enums by ordinal), skipping any other field.
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;

import protobuf.GeneratedMessageLite;
import protobuf.InvalidProtocolBufferException;

public final class VersionRequirement extends GeneratedMessageLite {
    public static final VersionRequirement defaultInstance = new VersionRequirement(null);
    public static final Parser parser = new Parser();

    public int presenceBits;
    public int major;
    public int minor;
    public DiagnosticSeverity level = DiagnosticSeverity.ERROR;
    public int patch;
    public int errorCode;
    public VersionRequirementKind requirementKind = VersionRequirementKind.LANGUAGE_VERSION;

    public VersionRequirement(GeneratedMessageLite.Builder builder) {
        if (builder != null) {
            unknownFields = builder.unknownFields;
        }
    }

    // No field is required.
    public boolean isInitialized() {
        return true;
    }

    public static final class Parser {
        public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            VersionRequirement message = new VersionRequirement(null);
            try {
                for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                    int field = WireFormat.getTagFieldNumber(tag);
                    if (field < 1 || field > 6 || WireFormat.getTagWireType(tag) != WireFormat.WIRETYPE_VARINT) {
                        // Skipped fields are lost; kotlin-reflect's generated parser keeps them as
                        // unknown fields.
                        input.skipField(tag);
                        continue;
                    }
                    int value = input.readInt32();
                    switch (field) {
                        case 1: message.major = value; break;
                        case 2: message.minor = value; break;
                        case 3:
                            // An enum number with no constant is dropped without a presence bit;
                            // the generated parser keeps it among the unknown fields.
                            if (value < 0 || value >= DiagnosticSeverity.values().length) continue;
                            message.level = DiagnosticSeverity.values()[value];
                            break;
                        case 4: message.patch = value; break;
                        case 5: message.errorCode = value; break;
                        default:
                            if (value < 0 || value >= VersionRequirementKind.values().length) continue;
                            message.requirementKind = VersionRequirementKind.values()[value];
                    }
                    message.presenceBits |= 1 << (field - 1);
                }
            } catch (IOException e) {
                InvalidProtocolBufferException error = new InvalidProtocolBufferException(e.getMessage());
                error.unfinishedMessage = message;
                throw error;
            }
            return message;
        }
    }
}
