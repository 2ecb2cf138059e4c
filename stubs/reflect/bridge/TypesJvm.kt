// Stand-in for kotlin-stdlib's internal typeToString (TypesJVM) that the copied
// TypeToStringFunction calls: a class by its name, an array as its element's name with one "[]"
// per dimension, any other Type by its toString.
package reflect.bridge

import java.lang.reflect.Type

object TypesJvm {
    @JvmStatic
    fun typeToString(type: Type): String {
        if (type !is Class<*> || !type.isArray) return if (type is Class<*>) type.name else type.toString()
        val dimensions = generateSequence(type, ComponentTypeFunction)
        return dimensions.last().name + "[]".repeat(dimensions.count() - 1)
    }
}
