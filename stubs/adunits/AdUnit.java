// Stand-in for an ad SDK's loaded ad of another kind (minified; app/bridge2/TaggedHolder caches it
// for its kind 18).
package adunits;

public class AdUnit {
}
