// Stand-in for kotlin-reflect's enum-entry constant: the enum class and the entry's name.
package constants

import names.ClassId
import names.Name

class EnumConstant(val enumClassId: ClassId, val enumEntryName: Name) : ConstantValue(enumEntryName)
