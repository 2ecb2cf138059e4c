// Stand-in for firebase-common's platform value extractors (target SDK, min SDK, device form,
// installer): the kind app/libinfo/PlatformInfoComponent switches on.
package app.platform;

import app.libinfo.VersionExtractor;

public class PlatformValueExtractor implements VersionExtractor {
    public final int kind;

    public PlatformValueExtractor(int kind) {
        this.kind = kind;
    }
}
