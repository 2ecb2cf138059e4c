// Stand-in for an NTP clock library's time value: the synced time in milliseconds.
package xe

class c_2(@JvmField val a: Long)
