// Stand-in for kotlin-reflect's JavaResolverComponents under its minified name
// (app/content/DispatchLambda copies one field by field): storage manager (a), finders, caches and
// checkers, the module (o), the reflection types, settings and type-enhancement state; the Java
// resolver cache (g in the library) is not among them. reflect/lazy/MultiLambda reads the first
// ones by their names: the storage manager (a), the Java class finder (b), the Kotlin class finder
// (c), the deserialized descriptor resolver (d) and the source element factory (j).
package cj

class a_2(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val h: Any?, @JvmField val i: Any?,
    @JvmField val j: Any?, @JvmField val k: Any?, @JvmField val l: Any?, @JvmField val m: Any?,
    @JvmField val n: Any?, @JvmField val o: Any?, @JvmField val p: Any?, @JvmField val q: Any?,
    @JvmField val r: Any?, @JvmField val s: Any?, @JvmField val t: Any?, @JvmField val u: Any?,
    @JvmField val v: Any?, @JvmField val w: Any?
) {
    val storageManager: storage.StorageManager get() = a as storage.StorageManager

    val finder: finder.JavaClassFinder get() = b as finder.JavaClassFinder

    val kotlinClassFinder: Any? get() = c

    val deserializedDescriptorResolver: deserialization.DeserializedDescriptorResolver
        get() = d as deserialization.DeserializedDescriptorResolver

    val sourceElementFactory: structure.JavaSourceElementFactory get() = j as structure.JavaSourceElementFactory
}
