// Stand-in for OkHttp's Headers.Builder (its namesAndValues list is internal to OkHttp), as
// app/bridge2/TaggedHolder reads it: names and values flattened as name, value, name, value.
package headers

class HeaderBuilder {
    val namesAndValues: MutableList<String> = ArrayList(20)
}
