// Stand-in for androidx.profileinstaller's ProfileInstallReceiver (not in the build): the broadcast
// receiver whose result code app/network2/DataHolder sets.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Does nothing with the broadcast, where the library's receiver acts on its profile-install
     * actions and sets a result code.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
