// Stand-in for the digest wrapper app/libinfo/DeferredAction creates: a message digest to update
// and read.
package app.hashing;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }

    public byte[] hash(byte[] data) {
        digest.reset();
        return digest.digest(data);
    }
}
