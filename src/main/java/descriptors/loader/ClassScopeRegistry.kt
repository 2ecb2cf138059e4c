/*
 * Holds the annotation loader and a signature-keyed map of annotation lists, and creates a scope
 * for a field whose signature is built from its name and descriptor.
 */
package descriptors.loader

import java.util.HashMap

import kotlin.jvm.internal.SignatureFactory

import names.Name

class ClassScopeRegistry(
    val loader: AnnotationLoader,
    val annotationsBySignature: HashMap<MemberSignature, MutableList<Any?>>,
    auxiliaryMap: HashMap<Any, Any>
) {
    fun createClassScope(name: Name, descriptor: String): NestedClassScope {
        val nameString = name.asString()
        val signature = SignatureFactory.forField(nameString, descriptor)
        return NestedClassScope(this, signature)
    }
}
