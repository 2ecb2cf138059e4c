// Stand-in for kotlin-reflect's class literal value (a class id with its array dimensions).
package constants

import names.ClassId

class ClassLiteral(val classId: ClassId, val arrayDimensions: Int)
