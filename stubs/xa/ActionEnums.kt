// Stand-ins for protobuf enums that the copied app/util/AppUtils looks up by number (kinds 9 to 11):
// the path translation of an address (its three values as AppUtils names them), and two enums of
// which no file names a value but the zero one that every protobuf enum has.
package xa

import com.google.protobuf.Internal

enum class ActionAddress(private val value: Int) : Internal.EnumLite {
    PATH_TRANSLATION_UNSPECIFIED(0), CONSTANT_ADDRESS(1), APPEND_PATH_TO_ADDRESS(2);

    override fun getNumber(): Int = value
}

enum class ActionTrigger(private val value: Int) : Internal.EnumLite {
    ACTION_TRIGGER_UNSPECIFIED(0);

    override fun getNumber(): Int = value

    companion object {
        @JvmStatic
        fun forNumber(number: Int): ActionTrigger? = entries.firstOrNull { it.value == number }
    }
}

enum class ActionKind(private val value: Int) : Internal.EnumLite {
    ACTION_KIND_UNSPECIFIED(0);

    override fun getNumber(): Int = value

    companion object {
        @JvmStatic
        fun forNumber(number: Int): ActionKind? = entries.firstOrNull { it.value == number }
    }
}
