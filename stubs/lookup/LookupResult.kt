// Stand-in for kotlin-reflect's KotlinClassLookupResult as reflect/lazy/MultiLambda imports it: the
// sealed result whose cases (LookupFound, LookupNotFound, LookupSynthetic) live beside it there.
package lookup

typealias LookupResult = reflect.lazy.KotlinClassLookupResult
