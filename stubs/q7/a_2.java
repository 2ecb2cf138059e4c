// Stand-in for a minified interface that app/network2/DataHolder implements; nothing calls it through
// this type.
package q7;

public interface a_2 {
}
