// Stand-in for kotlin-reflect's Kotlin class reader (app/factory/LazyFactory.getKotlinProperty,
// imported there from kotlin.jvm.internal, a package no source may use): a class's header kind,
// read from its kotlin.Metadata annotation; null for a class without one. reflect/lazy/MultiLambda
// imports the class as runtime.ReflectKotlinClass and reads its class id too.
package metadata

enum class HeaderKind { UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART }

/**
 * Carries only the kind, whereas kotlin-reflect's class header also holds the metadata version and
 * the data and string arrays.
 */
class KotlinClassHeader(val kind: HeaderKind)

class KotlinClass(val klass: Class<*>, val classHeader: KotlinClassHeader) {
    /** The class's id: its package, its name within the package (nested names dotted), local or not. */
    fun classId(): names.ClassId {
        val packageName = klass.`package`?.name.orEmpty()
        val className = klass.name.removePrefix(if (packageName.isEmpty()) "" else "$packageName.").replace('$', '.')
        return names.ClassId(packageName, className, klass.isLocalClass || klass.isAnonymousClass)
    }
}

object KotlinClassFactory {
    fun create(klass: Class<*>): KotlinClass? {
        val metadata = klass.getAnnotation(Metadata::class.java) ?: return null
        return KotlinClass(klass, KotlinClassHeader(HeaderKind.entries.getOrElse(metadata.kind) { HeaderKind.UNKNOWN }))
    }
}
