// Stand-in for kotlin-reflect's member-signature builders as the copied descriptors.loader files
// call them: a field's signature from its name and descriptor, a parameter's from its member's.
package kotlin.jvm.internal;

import descriptors.loader.MemberSignature;

public final class SignatureFactory {
    private SignatureFactory() {}

    public static MemberSignature forField(String name, String descriptor) {
        return new MemberSignature(name + "#" + descriptor);
    }

    public static MemberSignature forParameter(MemberSignature member, int index) {
        return new MemberSignature(member.getSignature() + "@" + index);
    }
}
