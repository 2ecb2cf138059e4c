// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry under its
// minified name (app/network2/DataHolder): the family's file entries.
package p2;

public class e_2 {
    public final f_2[] a;

    public e_2(f_2[] entries) {
        this.a = entries;
    }
}
