// Stand-in for androidx.core's FontsContractCompat.FontInfo under its minified name
// (app/network2/DataHolder): the font's Uri, weight and italic flag.
package v2;

import android.net.Uri;

public class h_2 {
    public final Uri a;
    public final int b;
    public final boolean c;

    public h_2(Uri uri, int weight, boolean italic) {
        this.a = uri;
        this.b = weight;
        this.c = italic;
    }
}
