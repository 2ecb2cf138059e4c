// Stand-ins for Firebase Performance's SessionVerbosity enum (a session's verbosity, as the copied
// app/util/AppUtils converts it from its number) and for the protobuf enum its other kinds look up,
// of which no file names a value but the zero one.
package metrics

import com.google.protobuf.Internal

enum class SessionVerbosity(private val value: Int) : Internal.EnumLite {
    SESSION_VERBOSITY_NONE(0), GAUGES_AND_SYSTEM_EVENTS(1);

    override fun getNumber(): Int = value

    companion object {
        /**
         * Takes a nullable number, and null gives null, whereas the generated protobuf forNumber
         * takes a plain int.
         */
        @JvmStatic
        fun forNumber(number: Int?): SessionVerbosity? = entries.firstOrNull { it.value == number }
    }
}

enum class EnumResolverDefault(private val value: Int) : Internal.EnumLite {
    UNSPECIFIED(0);

    override fun getNumber(): Int = value

    companion object {
        @JvmStatic
        fun forNumber(number: Int): EnumResolverDefault? = entries.firstOrNull { it.value == number }
    }
}
