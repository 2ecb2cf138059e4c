// Stand-in for kotlin-reflect's KotlinClassFinder.Result.KotlinClass as reflect/lazy/MultiLambda
// reads it: the binary Kotlin class found (the tree's metadata.KotlinClass).
package binary

import metadata.KotlinClass

class KotlinClassResult(val kotlinJvmBinaryClass: KotlinClass)
