// Stand-in for kotlin-reflect's class id (package and class name) as the copied descriptors.loader
// files hand it on.
package names

data class ClassId(val packageName: String, val className: String)
