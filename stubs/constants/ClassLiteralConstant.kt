// Stand-in for kotlin-reflect's constant holding a class literal.
package constants

class ClassLiteralConstant(value: ClassLiteral) : ConstantValue(value)
