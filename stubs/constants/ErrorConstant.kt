// Stand-in for kotlin-reflect's error constant: a value that could not be read, with its message.
package constants

class ErrorConstant(val message: String) : ConstantValue(message)
