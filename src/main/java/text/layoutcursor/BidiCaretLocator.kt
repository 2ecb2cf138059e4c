package text.layoutcursor

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

/**
 * Computes horizontal cursor positions on a [Layout], resolving offsets that sit on line
 * boundaries in bidirectional text.
 */
internal class BidiCaretLocator(private val layout: Layout) {

    /** Ends of paragraphs: the offset after each '\n', and the text length for the last one. */
    private val paragraphEnds: ArrayList<Int> = ArrayList<Int>().apply {
        // Example: "ab\ncd" gives [3, 5]. Text ending in '\n' adds no empty last entry, and empty
        // text gives [0], so there is always at least one entry.
        var start = 0
        do {
            var paraEnd = layout.getText().indexOf('\n', start)
            paraEnd = if (paraEnd < 0) layout.getText().length else paraEnd + 1
            add(paraEnd)
            start = paraEnd
        } while (start < layout.getText().length)
    }

    /** Bidi computed per paragraph; null where the paragraph needs none. */
    private val bidiCache: MutableList<Bidi?> = MutableList(paragraphEnds.size) { null }
    /**
     * Kept apart from bidiCache because null is a valid cached result.
     */
    private val bidiComputed: BooleanArray = BooleanArray(paragraphEnds.size)
    init {
        paragraphEnds.size
    }

    /**
     * Reused across paragraphs whose Bidi is null.
     */
    private var charBuffer: CharArray? = null

    /**
     * Returns the horizontal position of the cursor at [offset]. [primary] picks the primary
     * over the secondary horizontal position. Only when [legit] is set are line boundaries
     * resolved, with an offset at a line start belonging to the previous line.
     */
    fun getCursorX(
        offset: Int,
        primary: Boolean,
        legit: Boolean,
    ): Float {
        if (!legit) {
            return if (primary) layout.getPrimaryHorizontal(offset) else layout.getSecondaryHorizontal(offset)
        }

        // Offset is above 0 here, so a match on lineStart means line is at least 1 and line - 1 is
        // valid. The offset then equals that line's end.
        val newVar = if (offset <= 0) {
            0
        } else if (offset >= layout.text.length) {
            layout.lineCount - 1
        } else {
            val line = layout.getLineForOffset(offset)
            // If on line start or end, choose line depending on affinity
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            if (lineStart == offset) {
                if (legit) line - 1 else line
            } else if (lineEnd == offset && !legit) {
                line + 1
            } else {
                line
            }
        }
        val line = newVar

        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)

        // Only offsets on a line boundary need bidi resolution.
        if (offset != lineStart && offset != lineEnd) {
            // Not worrying about more complex cases.
            return if (primary) layout.getPrimaryHorizontal(offset) else layout.getSecondaryHorizontal(offset)
        }

        if (offset == 0 || offset == layout.text.length) {
            // Also not worrying about cases on the edge of the text.
            return if (primary) layout.getPrimaryHorizontal(offset) else layout.getSecondaryHorizontal(offset)
        }

        // Paragraph holding the offset; an offset at a paragraph end belongs to that paragraph.
        var paragraphIndex = upperBound(paragraphEnds, offset)
        if (legit && paragraphIndex > 0 && offset == paragraphEnds[paragraphIndex - 1]) {
            paragraphIndex--
        }
        val paragraphStart =
            if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]

        // Direction of the whole paragraph, read at its first line.
        var lineIsRtl =
            layout.getParagraphDirection(layout.getLineForOffset(paragraphStart)) == Layout.DIR_RIGHT_TO_LEFT

        // Trailing whitespace, '\n' included, is kept out of the line's bidi runs.
        val trailingEnd = maxOf(lineStart, skipTrailingSpaces(lineEnd))  // may be same as lineEnd

        // Keep a local variable so the property will be smart cast.
        var debugCharBuffer = charBuffer
        val bidi = if (bidiComputed[paragraphIndex]) {
            bidiCache[paragraphIndex]
        } else {
            val paragraphEnd = paragraphEnds[paragraphIndex]
            val paragraphLength = paragraphEnd - paragraphStart

            // The buffer only grows, and it may be longer than the paragraph, so lengths below use
            // paragraphLength.
            if (debugCharBuffer == null || debugCharBuffer.size < paragraphLength) {
                debugCharBuffer = CharArray(paragraphLength)
            }
            TextUtils.getChars(layout.text, paragraphStart, paragraphEnd, debugCharBuffer, 0)

            val paraIsRtl: Boolean =
                layout.getParagraphDirection(layout.getLineForOffset(paragraphStart)) == Layout.DIR_RIGHT_TO_LEFT

            // Null marks a paragraph in one direction, which takes the single-run fast path below.
            val paragraphBidi =
                if (!Bidi.requiresBidi(debugCharBuffer, 0, paragraphLength)) {
                    // Can bail early if no bidi is required.
                    null
                } else {
                    Bidi(
                        debugCharBuffer,
                        0,
                        null,
                        0,
                        paragraphLength,
                        if (paraIsRtl) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
                    ).let {
                        if (it.getRunCount() == 1) {
                            null
                        } else {
                            it
                        }
                    }
                }

            bidiCache[paragraphIndex] = paragraphBidi
            bidiComputed[paragraphIndex] = true
            // A buffer that a cached Bidi was built from is not reused.
            if (paragraphBidi != null) {
                debugCharBuffer = if (debugCharBuffer === charBuffer) null else charBuffer
            }
            // If a Bidi was cached, charBuffer no longer refers to the array that Bidi was built
            // from.
            charBuffer = debugCharBuffer
            paragraphBidi
        }

        // Offsets are relative to the paragraph start. Run offsets are shifted back by lineStart
        // below.
        val lineBidi =
            bidi?.createLineBidi(lineStart - paragraphStart, trailingEnd - paragraphStart)
        var visualRun = -1
        if (lineBidi == null || lineBidi.runCount == 1) {
            // There's only one run. Can mostly use the fast path.
            val rtlAtOffset = layout.isRtlCharAt(lineStart)
            if (primary || lineIsRtl == rtlAtOffset) {
                lineIsRtl = !lineIsRtl
            }
            // At the line start, an RTL direction picks the left edge. At the line end, an LTR
            // direction picks the left edge.
            return if ((offset == lineStart) == lineIsRtl) layout.getLineLeft(line) else layout.getLineRight(
                line
            )
        }

        val runCount = lineBidi.runCount
        // An odd embedding level marks an RTL run.
        val visualRuns =
            Array(runCount) { actualRun ->
                BidiRun(
                    lineBidi.getRunStart(actualRun) + lineStart,
                    lineBidi.getRunLimit(actualRun) + lineStart, lineBidi.getRunLevel(actualRun) % 2 == 1)
            }

        // Reorganize runs into visual order.
        val levels = ByteArray(lineBidi.runCount) { lineBidi.getRunLevel(it).toByte() }

        // Reorders visualRuns in place, left to right.
        Bidi.reorderVisually(levels, 0, visualRuns, 0, runCount)

        if (offset == lineStart) {
            // Find the run that starts at this offset.
            for (i in visualRuns.indices) {
                if (visualRuns[i].start == offset) {
                    visualRun = i
                    break
                }
            }
            val targetRun = visualRuns[visualRun]
            if (primary || lineIsRtl == targetRun.isRtl) {
                lineIsRtl = !lineIsRtl
            }
            if (visualRun == 0 && lineIsRtl) {
                return layout.getLineLeft(line)
            }
            if (visualRun == runCount - 1 && !lineIsRtl) {
                return layout.getLineRight(line)
            }
            return if (lineIsRtl) {
                // The cursor sits at the neighbouring run's start, on the side given by lineIsRtl.
                layout.getPrimaryHorizontal(visualRuns[visualRun - 1].start)
            } else {
                layout.getPrimaryHorizontal(visualRuns[visualRun + 1].start)
            }
        }

        // Past the end of the line's text, skip the trailing spaces.
        val lookForMe = if (offset <= trailingEnd) offset else skipTrailingSpaces(offset)
        for (i in visualRuns.indices) {
            if (visualRuns[i].end == lookForMe) {
                visualRun = i
                break
            }
        }
        val targetRun = visualRuns[visualRun]
        // Unlike the line-start case, only the secondary position flips, and only when line and
        // run directions differ.
        if (!primary && lineIsRtl != targetRun.isRtl) {
            lineIsRtl = !lineIsRtl
        }
        if (visualRun == 0 && lineIsRtl) {
            return layout.getLineLeft(line)
        }
        if (visualRun == runCount - 1 && !lineIsRtl) {
            return layout.getLineRight(line)
        }
        return if (lineIsRtl) {
            layout.getPrimaryHorizontal(visualRuns[visualRun - 1].end)
        } else {
            layout.getPrimaryHorizontal(visualRuns[visualRun + 1].end)
        }
    }
    /**
     * Returns index of the first element in a sorted array that is larger than a specified value.
     */
    private fun  upperBound(array: ArrayList<Int>, value: Int): Int {
        // Example: for [3, 5], value 3 gives 1, value 5 gives 2 (the size), and value 0 gives 0.
        var start = 0
        var end = array.size
        while (end > start) {
            val mid: Int = (start + end) / 2
            if (value >= array[mid]) {
                start = mid + 1
            } else {
                end = mid
            }
        }

        return start
    }


    private fun skipTrailingSpaces(start: Int): Int {
        var start = start
        // Walks back over whitespace. For "ab  " and start 4, it returns 2.
        while (start > 0 && isSpace(layout.getText().get(start - 1))) {
            start--
        }
        return start
    }


    /**
     * Returns `true` if the given `char` is a whitespace.
     */
    private fun isSpace(c: Char): Boolean {
        // U+2007 is left out of the U+2000–U+200A range, and tab is not counted.
        return (c == ' ' || c == '\n' || c == '\u1680' || c in '\u2000'..'\u200a' && c != '\u2007' || c == '\u205f' || c == '\u3000')
    }

}
