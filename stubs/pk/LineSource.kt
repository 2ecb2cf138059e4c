// Stand-in for a reader's lines as a sequence (kotlin.io's lines sequence), which
// app/lambda/MultiLambda iterates.
package pk

import java.io.BufferedReader

class LineSource(private val reader: BufferedReader) : Sequence<String> {
    /**
     * Can be iterated again, unlike kotlin.io's lineSequence, which throws on a second iterator.
     */
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var next: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (next == null && !done) {
                next = reader.readLine()
                if (next == null) done = true
            }
            return next != null
        }

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val line = next!!
            next = null
            return line
        }
    }
}
