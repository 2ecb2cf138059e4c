// Stand-in for kotlin-reflect's LazyJavaResolverContext.resolveAnnotations (LazyJavaAnnotations) as
// reflect/lazy/MultiLambda gives an enum entry the annotations of its Java field: the field's
// annotations as Java reflection reads them.
package annotations

import structure.ReflectJavaField

class JavaFieldAnnotations(val annotations: List<Annotation>) : Annotations

fun u0.e_2.resolveAnnotations(owner: ReflectJavaField): Annotations =
    JavaFieldAnnotations(owner.field.annotations.toList())
