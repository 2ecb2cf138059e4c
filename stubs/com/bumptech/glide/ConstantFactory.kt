// Stand-in for kotlin-reflect's constant-value factory as the copied AnnotationCollector calls
// it: a constant for a primitive, a string or an array of them, null for any other value.
package com.bumptech.glide

import constants.ConstantValue

object ConstantFactory {
    @JvmStatic
    fun createConstant(v: Any?): ConstantValue? = when (v) {
        is Number, is String, is Boolean, is Char -> ConstantValue(v)
        is Array<*> -> ConstantValue(v.map { createConstant(it) })
        else -> null
    }
}
