// Stand-in for emoji2's DefaultEmojiCompatConfigHelper_API19/API28 under the minified package d8: asks
// the package manager for content providers answering an intent.
package d8;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PackageQueryHelper extends ff.EmojiConfigHelper {
    public List<ResolveInfo> queryIntentContentProviders(PackageManager packageManager, Intent intent) {
        // Always queries with flags 0, while emoji2's helper takes the flags from its caller.
        return packageManager.queryIntentContentProviders(intent, 0);
    }

    public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        return resolveInfo.providerInfo;
    }
}
