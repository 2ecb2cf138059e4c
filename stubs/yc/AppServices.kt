// Stand-in for Firebase's service lookup: gives the remote config instance.
package yc

object AppServices {
    @JvmStatic
    fun remoteConfig(): g_2 = g_2.E()
}
