// Stand-in for kotlin-reflect's JavaTypeQualifiersByElementType under its minified name
// (app/content/DispatchLambda): the default nullability qualifiers by the kind of element.
package zi

class z_2(@JvmField val defaultQualifiers: Map<Any, Any?>)
