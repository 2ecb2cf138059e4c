// Stand-in for DataStore's PreferenceDataStoreSingletonDelegate under its minified name
// (app/content/DispatchLambda names the preferences file after its name, a).
package h3

class a_2(@JvmField val a: String)
