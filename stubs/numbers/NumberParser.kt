// Kotlin's String-to-Int parse under the name app/di2/ModuleDefinition's size check calls.
package numbers

object NumberParser {
    @JvmStatic
    fun parse(text: String): Int = Integer.parseInt(text)
}
