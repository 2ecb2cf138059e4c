// Stand-in for an AdColony SDK callback type under its minified name that app/network2/DataHolder
// implements; nothing calls it through this type.
package app.bridge;

public interface g_2 {
}
