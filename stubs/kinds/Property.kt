// Stand-in for kotlin.reflect's KProperty and KMutableProperty-like member property types as
// app/factory/LazyFactory.getKotlinProperty filters members by them.
package kinds

interface Property {
    val name: String
}

interface MemberProperty : Property
