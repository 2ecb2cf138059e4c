// Stand-in for a minified type that app/network2/DataHolder's factory hands to y6.n_2; nothing reads it.
package x2;

public class d_2 {
}
