// Stand-in for Joda-Time's PeriodFormatterBuilder internals as app/factory/LazyFactory.buildCache
// assembles them (element pairs, literals, field formatters with prefix and suffix affixes,
// separators, composites, toFormatter); Joda-Time keeps these private. Only the assembly is here.
package period

import app.format.PeriodParser
import format.PeriodFormatter

/** A printing element of a period formatter. */
interface PeriodPrinter

/** Fixed text, printed and parsed as is. */
class Literal(val text: String) : PeriodPrinter, PeriodParser {
    companion object {
        @JvmField
        val EMPTY = Literal("")
    }
}

/** A field's prefix or suffix; finish hands it the other fields' affixes, which parsing must tell apart. */
class Affix(val text: String) {
    val otherAffixes = HashSet<Any?>()

    fun finish(affixes: Set<*>) {
        otherAffixes.addAll(affixes)
    }
}

/** One period field (Joda's index: 0 years ... 9 millis) with its affixes. */
class FieldFormatter(val fieldType: Int, var prefix: Affix?, var suffix: Affix?) : PeriodPrinter, PeriodParser

/** Separates the elements before it from those after it (Joda's date/time separator). */
class Separator(val beforePrinter: PeriodPrinter, val beforeParser: PeriodParser) : PeriodPrinter, PeriodParser

/** Elements printed and parsed one after another. */
class Composite(val elements: List<Any?>) : PeriodPrinter, PeriodParser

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
            val composite = createComposite(elementPairs)
            return PeriodFormatter(if (notPrinter) null else composite[0] as PeriodPrinter, if (notParser) null else composite[1] as PeriodParser)
        }
    }
}
