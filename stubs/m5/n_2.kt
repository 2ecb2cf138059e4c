// Stand-in for Coil's FrameDelayRewritingSource under its minified name (app/content/DispatchLambda):
// reads the GIF through, and a graphic control extension's frame delay below 2 (hundredths of a
// second) is written as 10, as browsers play such frames.
package m5

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class n_2(private val source: BufferedSource) : ForwardingSource(source) {
    private var rewritten: Buffer? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        val buffer = rewritten ?: rewrite().also { rewritten = it }
        if (buffer.size == 0L) return if (byteCount == 0L) 0L else -1L
        return buffer.read(sink, byteCount)
    }

    private fun rewrite(): Buffer {
        // This stub reads the whole GIF into memory on the first read, whereas Coil's source
        // rewrites the delays while streaming.
        val bytes = source.readByteArray()
        var i = 0
        // 21 F9 04: the extension introducer, the graphic-control label and the block size; the delay
        // is the little-endian short two bytes after the block size.
        while (i + 5 < bytes.size) {
            if (bytes[i] == 0x21.toByte() && bytes[i + 1] == 0xF9.toByte() && bytes[i + 2] == 0x04.toByte()) {
                val delay = (bytes[i + 4].toInt() and 0xFF) or ((bytes[i + 5].toInt() and 0xFF) shl 8)
                if (delay < 2) {
                    bytes[i + 4] = 10
                    bytes[i + 5] = 0
                }
                i += 6
            } else {
                i++
            }
        }
        return Buffer().write(bytes)
    }
}
