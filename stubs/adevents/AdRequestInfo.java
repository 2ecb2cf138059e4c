// Stand-in for an ad SDK's request details (minified; app/bridge2/TaggedHolder reads them): the key
// a loaded ad is cached under.
package adevents;

public class AdRequestInfo {
    public final String key;

    public AdRequestInfo(String key) {
        this.key = key;
    }
}
