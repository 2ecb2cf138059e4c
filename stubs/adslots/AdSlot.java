// Stand-in for an ad SDK's loaded ad of one kind (minified; app/bridge2/TaggedHolder caches it).
package adslots;

public class AdSlot {
}
