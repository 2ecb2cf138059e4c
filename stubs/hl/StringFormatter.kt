// Stand-in for kotlinx.serialization.json's string quoting (printQuoted): appends a value as a
// JSON string literal, with quotes, backslashes and control characters escaped.
package hl

object StringFormatter {
    fun appendQuoted(target: StringBuilder, value: String) {
        target.append('"')
        for (c in value) {
            when {
                c == '"' -> target.append("\\\"")
                c == '\\' -> target.append("\\\\")
                c == '\n' -> target.append("\\n")
                c == '\r' -> target.append("\\r")
                c == '\t' -> target.append("\\t")
                c < ' ' -> target.append(String.format("\\u%04x", c.code))
                else -> target.append(c)
            }
        }
        target.append('"')
    }
}
