// Stand-in for the ad SDK adapter's ad format of a signal request (ads/query/QueryInfoGenerator maps
// it by ordinal: interstitial, rewarded, banner).
package format

enum class QueryFormat { INTERSTITIAL, REWARDED, BANNER }
