/*
 * Maps four member kinds to the fixed numbers 0 to 3 that getNumber reports to the protobuf lite
 * runtime as each constant's wire value.
 */
package proto;

import com.google.protobuf.Internal;

public enum MemberKind implements Internal.EnumLite {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);

    public final int value;

    MemberKind(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
