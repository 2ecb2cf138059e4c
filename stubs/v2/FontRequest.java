// Stand-in for AndroidX core's FontRequest under the minified package v2: which provider to ask for
// which font, with the certificates the provider must hold.
package v2;

import java.util.List;

public final class FontRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List<List<byte[]>> certificates;

    /**
     * Takes null arguments, unlike AndroidX's FontRequest, which throws on any null argument.
     */
    public FontRequest(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }
}
