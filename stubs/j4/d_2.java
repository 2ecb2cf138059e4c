// Stand-in for a minified factory interface that app/network2/DataHolder implements (create).
package j4;

public interface d_2 {
    Object create();
}
