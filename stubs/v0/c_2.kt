// Stand-in for Compose ui-geometry's Offset under its minified name: the position packed in a Long
// [a] (x in the high 32 bits, y in the low ones), which app/content/ResumableAction reads.
package v0

class c_2(@JvmField val a: Long)
