/*
 * Builds VersionRequirement messages in the protobuf lite style. A field value counts only when
 * its bit in presenceBits is set, and buildPartial copies all values and the matching bits into a
 * new message. mergeMessage copies only fields whose bit is set in the source, so a merge never
 * clears a value already held. mergeFrom either parses a stream and merges the result, or merges
 * an existing message. build throws if the assembled message reports itself uninitialised, and
 * clone copies state by merging a partial build into a fresh builder.
 */
package proto;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.Collections;

import protobuf.AbstractMessageLite;
import protobuf.GeneratedMessageLite;
import protobuf.InvalidProtocolBufferException;
import protobuf.MessageLite;

public final class OptionsBuilder extends GeneratedMessageLite.Builder {

    // Bit set of the fields that have been assigned.
    public int presenceBits;

    /**
     * Bits in presenceBits, as buildPartial and mergeMessage use them: 1 major, 2 minor, 4 level,
     * 8 patch, 16 errorCode, 32 requirementKind.
     */
    public int minor;

    public int major;

    /**
     * These defaults, level ERROR and requirementKind LANGUAGE_VERSION, are copied by buildPartial
     * when the matching presence bits are clear.
     */
    public DiagnosticSeverity level = DiagnosticSeverity.ERROR;

    public int patch;

    public int errorCode;
    public VersionRequirementKind requirementKind = VersionRequirementKind.LANGUAGE_VERSION;

    @Override
    public final MessageLite build() {
        VersionRequirement partial = buildPartial();
        if (partial.isInitialized()) {
            return partial;
        }
        // The list of missing field names passed to the exception is empty, so the error does not
        // say which field is missing.
        throw new UninitializedMessageException(Collections.<String>emptyList());
    }

    @Override
    public final Object clone() {
        OptionsBuilder builder = new OptionsBuilder();
        // Goes through buildPartial and mergeMessage, so only fields with their presence bit set
        // reach the copy. A value assigned without its bit keeps the new builder's default.
        builder.mergeMessage(buildPartial());
        return builder;
    }

    @Override
    public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        VersionRequirement partial = null;
        VersionRequirement parsed;
        try {
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // Parses without requiring the message to be initialised; build is where that
                // check happens.
                parsed = (VersionRequirement) VersionRequirement.parser.parsePartialFrom(input, registry);
            } catch (InvalidProtocolBufferException e) {
                // A parse error carries the message read so far, which is saved here so the outer
                // handler can merge it before rethrowing the same exception.
                partial = (VersionRequirement) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Keep whatever was read before the failure.
            if (partial != null) {
                mergeMessage(partial);
            }
            throw th;
        }
        mergeMessage(parsed);
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
        mergeMessage((VersionRequirement) message);
        return this;
    }

    public final VersionRequirement buildPartial() {
        VersionRequirement message = new VersionRequirement(this);
        int bits = this.presenceBits;
        // present starts with bit 1 and is cleared when major's bit is unset; each later bit is
        // added only if the builder has it. For example, presenceBits 5 (major and level) gives
        // present 5, yet all six values are still copied.
        int present = 1;
        if ((bits & 1) != 1) {
            present = 0;
        }
        message.major = this.major;
        if ((bits & 2) == 2) {
            present |= 2;
        }
        message.minor = this.minor;
        if ((bits & 4) == 4) {
            present |= 4;
        }
        message.level = this.level;
        if ((bits & 8) == 8) {
            present |= 8;
        }
        message.patch = this.patch;
        if ((bits & 16) == 16) {
            present |= 16;
        }
        message.errorCode = this.errorCode;
        if ((bits & 32) == 32) {
            present |= 32;
        }
        message.requirementKind = this.requirementKind;
        message.presenceBits = present;
        return message;
    }

    // Copies only the fields that are present in the given message.
    public final void mergeMessage(VersionRequirement message) {
        // Merging the shared default instance does nothing, not even appending its unknown fields.
        if (message == VersionRequirement.defaultInstance) {
            return;
        }
        if ((message.presenceBits & 1) == 1) {
            int major = message.major;
            this.presenceBits = 1 | this.presenceBits;
            this.major = major;
        }
        if ((message.presenceBits & 2) == 2) {
            int minor = message.minor;
            this.presenceBits |= 2;
            this.minor = minor;
        }
        if ((message.presenceBits & 4) == 4) {
            DiagnosticSeverity diagnosticSeverity = message.level;
            // getClass throws NullPointerException on a null enum before the bit is set, so a
            // present level is never null.
            diagnosticSeverity.getClass();
            this.presenceBits |= 4;
            this.level = diagnosticSeverity;
        }
        if ((message.presenceBits & 8) == 8) {
            int patch = message.patch;
            this.presenceBits |= 8;
            this.patch = patch;
        }
        if ((message.presenceBits & 16) == 16) {
            int errorCode = message.errorCode;
            this.presenceBits |= 16;
            this.errorCode = errorCode;
        }
        if ((message.presenceBits & 32) == 32) {
            VersionRequirementKind versionRequirementKind = message.requirementKind;
            versionRequirementKind.getClass();
            this.presenceBits |= 32;
            this.requirementKind = versionRequirementKind;
        }
        // Unknown fields from the source are appended after this builder's own rather than
        // replacing them.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
