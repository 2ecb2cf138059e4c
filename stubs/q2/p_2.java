// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor under its minified name
// (app/network2/DataHolder's best-match search): a font's weight and italic flag.
package q2;

public interface p_2 {
    int n(Object font);

    boolean f(Object font);
}
