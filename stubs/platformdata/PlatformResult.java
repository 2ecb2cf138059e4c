// Stand-in for an ad SDK's minified class PlatformResult (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package platformdata;

public class PlatformResult {
}
