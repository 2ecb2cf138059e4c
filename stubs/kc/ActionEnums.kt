// Stand-ins for protobuf enums that the copied app/util/AppUtils looks up by number (kinds 15, 16);
// no file names a value but the zero one that every protobuf enum has.
package kc

import com.google.protobuf.Internal

enum class ActionType(private val value: Int) : Internal.EnumLite {
    ACTION_TYPE_UNSPECIFIED(0);

    override fun getNumber(): Int = value

    companion object {
        @JvmStatic
        fun forNumber(number: Int): ActionType? = entries.firstOrNull { it.value == number }
    }
}

enum class EnumResolver(private val value: Int) : Internal.EnumLite {
    UNSPECIFIED(0);

    override fun getNumber(): Int = value

    companion object {
        @JvmStatic
        fun forNumber(number: Int): EnumResolver? = entries.firstOrNull { it.value == number }
    }
}
