// Stand-in for emoji2's DefaultEmojiCompatConfig.DefaultEmojiCompatConfigFactory under the minified
// package i5: builds the font request for the emoji font provider found.
package i5;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiConfigFactory {
    public final ff.EmojiConfigHelper helper;

    /** A null helper gets the package-query helper. */
    public EmojiConfigFactory(ff.EmojiConfigHelper helper) {
        this.helper = helper != null ? helper : new d8.PackageQueryHelper();
    }

    /** The provider's signatures are the certificates the request names. */
    public v2.FontRequest createFontRequest(ProviderInfo providerInfo, PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        // Asks the package manager directly and never the helper, whereas emoji2 gets the signing
        // signatures through its helper.
        Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        List<byte[]> certificates = new ArrayList<>();
        if (signatures != null) {
            for (Signature signature : signatures) {
                certificates.add(signature.toByteArray());
            }
        }
        return new v2.FontRequest(authority, packageName, "emojicompat-emoji-font",
                Collections.singletonList(certificates));
    }
}
