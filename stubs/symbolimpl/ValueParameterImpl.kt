// Stand-in for kotlin-reflect's value parameter descriptor: an annotation class's parameter with
// its name and type.
package symbolimpl

import names.Name

class ValueParameterImpl(val name: Name, val type: Any?)
