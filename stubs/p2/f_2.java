// Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry under its minified name
// (app/network2/DataHolder): file name, weight, italic flag and resource id.
package p2;

public class f_2 {
    public final String a;
    public final int b;
    public final boolean c;
    public final int f;

    public f_2(String fileName, int weight, boolean italic, int resourceId) {
        this.a = fileName;
        this.b = weight;
        this.c = italic;
        this.f = resourceId;
    }
}
