/*
 * Receives connection failures from a GoogleApiClient and forwards the ConnectionResult unchanged
 * to the static d6_2.a, keeping no state of its own.
 */
package callbacks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.d6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        d6_2.a(connectionResult);
    }
}
