// Stand-in for kotlin-reflect's member signature (name plus JVM descriptor) that the copied
// annotation loader files its annotation lists under.
package descriptors.loader

data class MemberSignature(val signature: String)
