// Stand-in for kotlin-reflect's source of a binary class member's annotation, as the copied
// NestedClassScope hands it on.
package binary

interface SourceOrigin
