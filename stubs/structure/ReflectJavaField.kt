// Stand-in for kotlin-reflect's reflected Java field: the field and its name.
package structure

import java.lang.reflect.Field
import names.Name

class ReflectJavaField(val field: Field) {
    fun name(): Name = Name.identifier(field.name)
}
