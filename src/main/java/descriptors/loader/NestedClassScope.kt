/*
 * A scope for one member signature that files the annotations of that member's parameters in the
 * registry's shared map.
 */
package descriptors.loader

import java.util.ArrayList

import binary.SourceOrigin

import kotlin.jvm.internal.SignatureFactory

import names.ClassId

class NestedClassScope(
    val owner: ClassScopeRegistry,
    signature: MemberSignature
) : AutoScrollContinuation(owner, signature) {

    /**
     * The list for a parameter index is created on first use and reused afterwards, so every
     * annotation on that parameter accumulates in the one list that loadIfNotSpecial fills.
     */
    fun getOrCreateFunction(index: Int, classId: ClassId, source: SourceOrigin): AnnotationArgumentCollector {
        val parameterSignature = SignatureFactory.forParameter(this.signature, index)
        val registry = owner
        val annotations = registry.annotationsBySignature
        var list = annotations[parameterSignature]
        if (list == null) {
            list = ArrayList()
            annotations[parameterSignature] = list
        }
        return AnnotationLoader.loadIfNotSpecial(registry.loader, classId, source, list)
    }
}
