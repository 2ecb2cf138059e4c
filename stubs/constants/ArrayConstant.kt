// Stand-in for kotlin-reflect's array constant: the element constants and the supplier of the
// array's type.
package constants

class ArrayConstant(value: List<Any?>, val type: TypeSupplier) : ConstantValue(value)
