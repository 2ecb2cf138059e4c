// Stand-in for kotlin-reflect's caller of a function or property (app/factory/LazyFactory.arity):
// its parameter types.
package calls

import java.lang.reflect.Type

interface Caller {
    val parameterTypes: List<Type>
}
