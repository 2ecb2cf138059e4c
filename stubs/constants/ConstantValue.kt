// Stand-in for kotlin-reflect's compile-time constant value of an annotation argument.
package constants

open class ConstantValue(val value: Any?)
