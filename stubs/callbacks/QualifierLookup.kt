// Stand-in for the qualifier lookup (Int) -> JavaTypeQualifiers that kotlin-reflect's type
// enhancement takes, under the name the copied app/bridge2/TaggedHolder imports: the qualifiers
// of a type position, by its depth-first index.
package callbacks

import enhancement.JavaTypeQualifiers

fun interface QualifierLookup {
    fun invoke(index: Int): JavaTypeQualifiers
}
