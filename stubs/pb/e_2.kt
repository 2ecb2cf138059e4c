// Stand-in for FirebaseCrashlytics under its minified name (Crashlytics isn't served): holds the core
// (tb.o_2) that the copied app/crash/CrashlyticsTree logs through.
package pb

import tb.o_2

class e_2(@JvmField val a: o_2)
