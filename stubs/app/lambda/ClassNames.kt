// Stand-in for kotlin-reflect's class-to-JVM-name helper that app/lambda/MultiLambda's signature
// lambdas call: the JVM type descriptor of a class ("I", "[J", "Ljava/lang/String;").
package app.lambda

object ClassNames {
    fun nameOf(c: Class<*>): String = when {
        c.isArray -> "[" + nameOf(c.componentType)
        c == Void.TYPE -> "V"
        c == Integer.TYPE -> "I"
        c == java.lang.Boolean.TYPE -> "Z"
        c == java.lang.Byte.TYPE -> "B"
        c == Character.TYPE -> "C"
        c == java.lang.Short.TYPE -> "S"
        c == java.lang.Long.TYPE -> "J"
        c == java.lang.Float.TYPE -> "F"
        c == java.lang.Double.TYPE -> "D"
        else -> "L" + c.name.replace('.', '/') + ";"
    }
}
