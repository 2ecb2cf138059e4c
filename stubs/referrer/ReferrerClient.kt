// Stand-in for the install referrer client's compiled form: wraps the real
// com.android.installreferrer client and gives its details as a Bundle.
package referrer

import android.content.Context
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class ReferrerClient(context: Context) {
    private val client = InstallReferrerClient.newBuilder(context).build()

    class Details(@JvmField val bundle: Bundle)

    fun startConnection(listener: InstallReferrerStateListener) = client.startConnection(listener)

    fun endConnection() = client.endConnection()

    fun getDetails(): Details =
        Details(Bundle().apply { putString("install_referrer", client.installReferrer.installReferrer) })
}
