// Stand-in for kotlinx.serialization's JSON lexer table of character tokens
// (app/factory/LazyFactory.tokenOf): 0 other, 1 quote, 2 backslash, 3 white space, 4 comma,
// 5 colon, 6/7 braces, 8/9 brackets, 127 control characters.
package json

object CharTable {
    val tokens = ByteArray(126).also { table ->
        for (c in 0 until 0x20) table[c] = 127
        for (c in "\t\n\r ") table[c.code] = 3
        table['"'.code] = 1
        table['\\'.code] = 2
        table[','.code] = 4
        table[':'.code] = 5
        table['{'.code] = 6
        table['}'.code] = 7
        table['['.code] = 8
        table[']'.code] = 9
    }
}
