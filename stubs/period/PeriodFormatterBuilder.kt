// Stand-in for Joda-Time's PeriodFormatterBuilder internals as app/factory/LazyFactory.buildCache
// assembles them (element pairs, literals, field formatters with prefix and suffix affixes,
// separators, composites, toFormatter); Joda-Time keeps these private. Only the assembly and the
// parsing converters/StringConverter runs are here.
package period

import app.format.PeriodParser
import format.PeriodFormatter
import java.util.Locale
import time.base.BasePeriod
import time.period.ReadablePeriod

/** A printing element of a period formatter. */
interface PeriodPrinter

/** Fixed text, printed and parsed as is. */
class Literal(val text: String) : PeriodPrinter, PeriodParser {
    override fun parseInto(period: ReadablePeriod, text: String, position: Int, locale: Locale?): Int =
        if (text.regionMatches(position, this.text, 0, this.text.length, ignoreCase = true)) position + this.text.length else position.inv()

    companion object {
        @JvmField
        val EMPTY = Literal("")
    }
}

/** A field's prefix or suffix; finish hands it the other fields' affixes, which parsing must tell apart. */
class Affix(val text: String) {
    val otherAffixes = HashSet<Any?>()

    /**
     * Joda-Time's SimpleAffix reads these in parse to reject a match that a longer affix of
     * another field would also make, but this parse never reads them.
     */
    fun finish(affixes: Set<*>) {
        otherAffixes.addAll(affixes)
    }

    /** The position after the affix, or the complement of position where text doesn't hold it there. */
    fun parse(text: String, position: Int): Int =
        if (text.regionMatches(position, this.text, 0, this.text.length, ignoreCase = true)) position + this.text.length else position.inv()
}

/** One period field (Joda's index: 0 years ... 9 millis) with its affixes. */
class FieldFormatter(val fieldType: Int, var prefix: Affix?, var suffix: Affix?) : PeriodPrinter, PeriodParser {
    /**
     * Reads [prefix] number [suffix] at position into the period's field (8 and 9, Joda's seconds
     * with millis, also take a fraction as millis). A missing prefix or suffix means the field
     * isn't there: nothing is read and position comes back unchanged.
     */
    override fun parseInto(period: ReadablePeriod, text: String, position: Int, locale: Locale?): Int {
        var start = position
        prefix?.let { start = it.parse(text, start); if (start < 0) return position }
        var end = start
        if (end < text.length && (text[end] == '-' || text[end] == '+')) end++
        val digits = end
        while (end < text.length && text[end] in '0'..'9') end++
        if (end == digits) return if (start == position) position else start.inv()
        val value = text.substring(start, end).toInt()
        var millis = 0
        var fractional = false
        if (fieldType >= 8 && end + 1 < text.length && (text[end] == '.' || text[end] == ',') && text[end + 1] in '0'..'9') {
            var fraction = end + 1
            fractional = true
            for (place in 0 until 3) {
                millis = millis * 10 + if (fraction < text.length && text[fraction] in '0'..'9') text[fraction++] - '0' else 0
            }
            while (fraction < text.length && text[fraction] in '0'..'9') fraction++
            if (text[start] == '-') millis = -millis
            end = fraction
        }
        suffix?.let { end = it.parse(text, end); if (end < 0) return position }
        setField(period, if (fieldType >= 8) 6 else fieldType, value)
        if (fractional) setField(period, 7, millis)
        return end
    }

    private fun setField(period: ReadablePeriod, index: Int, value: Int) {
        val slot = period.periodType.iIndices[index]
        if (slot == -1) {
            if (value != 0) throw IllegalArgumentException("Period does not support field '" + FIELD_NAMES[index] + "'")
            return
        }
        (period as BasePeriod).values[slot] = value
    }

    private companion object {
        val FIELD_NAMES = arrayOf("years", "months", "weeks", "days", "hours", "minutes", "seconds", "millis")
    }
}

/** Separates the elements before it from those after it (Joda's date/time separator). */
class Separator(val beforePrinter: PeriodPrinter, val beforeParser: PeriodParser, val text: String = "T") : PeriodPrinter, PeriodParser {
    /** The elements before it, then its text ("T", ISO's date/time separator, as the buildCache format) where present. */
    override fun parseInto(period: ReadablePeriod, text: String, position: Int, locale: Locale?): Int {
        // Joda-Time's Separator takes its text only when the elements before it read something,
        // and then parses the elements after it; this one takes the text whatever came before and
        // parses nothing after it.
        val after = beforeParser.parseInto(period, text, position, locale)
        if (after < 0) return after
        return if (this.text.isNotEmpty() && text.regionMatches(after, this.text, 0, this.text.length, ignoreCase = true)) after + this.text.length else after
    }
}

/** Elements printed and parsed one after another. */
class Composite(val elements: List<Any?>) : PeriodPrinter, PeriodParser {
    /** Each element's parser (the second of each pair) in turn, stopping at the first failure. */
    override fun parseInto(period: ReadablePeriod, text: String, position: Int, locale: Locale?): Int {
        var at = position
        var i = 1
        while (i < elements.size && at >= 0) {
            at = (elements[i] as PeriodParser).parseInto(period, text, at, locale)
            i += 2
        }
        return at
    }
}

class PeriodFormatterBuilder {
    /** Printer and parser of each element, in pairs. */
    @JvmField
    val elementPairs: MutableList<Any?> = ArrayList()
    @JvmField
    var notPrinter = false
    @JvmField
    var notParser = false
    @JvmField
    var fieldFormatters: Array<FieldFormatter?> = arrayOfNulls(10)

    fun append(printer: PeriodPrinter?, parser: PeriodParser?) {
        elementPairs.add(printer)
        elementPairs.add(parser)
        notPrinter = notPrinter || printer == null
        notParser = notParser || parser == null
    }

    fun appendField(type: Int) {
        val field = FieldFormatter(type, null, null)
        fieldFormatters[type] = field
        append(field, field)
    }

    /** The suffix of the field appended last. */
    fun appendSuffix(text: String) {
        val field = elementPairs.lastOrNull() as? FieldFormatter ?: throw IllegalStateException("No field to apply suffix to")
        field.suffix = Affix(text)
    }

    companion object {
        /** A printer/parser pair for the elements: empty literals, the one element, or a composite of all. */
        @JvmStatic
        fun createComposite(elementPairs: List<Any?>): Array<Any?> = when (elementPairs.size) {
            0 -> arrayOf(Literal.EMPTY, Literal.EMPTY)
            2 -> arrayOf(elementPairs[0], elementPairs[1])
            else -> Composite(ArrayList(elementPairs)).let { arrayOf(it, it) }
        }

        @JvmStatic
        fun toFormatter(elementPairs: List<Any?>, notPrinter: Boolean, notParser: Boolean): PeriodFormatter {
            if (notPrinter && notParser) throw IllegalStateException("Builder has created neither a printer nor a parser")
            // Joda-Time first finishes a Separator at the head of the list with the formatter
            // built from the elements after it; this one builds the composite directly.
            val composite = createComposite(elementPairs)
            return PeriodFormatter(if (notPrinter) null else composite[0] as PeriodPrinter, if (notParser) null else composite[1] as PeriodParser)
        }
    }
}
