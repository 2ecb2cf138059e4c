// Stand-in for kotlin-reflect's visitor of one annotation's arguments as the copied
// descriptors.loader files hand it on.
package descriptors.loader

interface AnnotationArgumentVisitor
