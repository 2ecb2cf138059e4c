// Stand-in for Crashlytics' feature flags (not served): collect reports, ANRs, build ids.
package y6

class ExpiryPolicy(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
