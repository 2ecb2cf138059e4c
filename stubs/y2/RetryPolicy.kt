// Stand-in for Crashlytics' session settings (not served): the most custom exception events and
// complete sessions kept (the copied app/util/AppUtils's default: 8 and 4).
package y2

class RetryPolicy(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
