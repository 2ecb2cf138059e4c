// Stand-in for an appcompat callback type under its minified name that app/network2/DataHolder
// implements; nothing calls it through this type.
package androidx.appcompat.widget;

public interface q_2 {
}
