// Stand-in for an ad SDK's load listener (minified; app/bridge2/TaggedHolder implements it):
// told when the requested ad has loaded.
package adevents;

public interface AdLoadListener {
    void onAdLoaded();
}
