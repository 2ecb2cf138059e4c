// Stand-in for kotlin-reflect's JavaSourceElementFactory as reflect/lazy/MultiLambda gives an enum
// entry its source: the source element of a Java element is the element itself.
package structure

import core.SourceElement

class JavaSourceElement(val javaElement: Any?) : SourceElement

class JavaSourceElementFactory {
    fun source(javaElement: Any?): SourceElement = JavaSourceElement(javaElement)
}
