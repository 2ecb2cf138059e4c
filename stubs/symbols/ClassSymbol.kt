// Stand-in for kotlin-reflect's class descriptor of an annotation class, as the copied
// AnnotationCollector looks its parameters up.
package symbols

import symbolimpl.ValueParameterImpl

class ClassSymbol(val parameters: List<ValueParameterImpl>)
