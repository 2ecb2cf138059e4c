// Stand-in for kotlinx.serialization.json's JsonElement (the json module is not on the build's
// class path): a JSON value whose toString is its JSON text.
package gl

abstract class JsonElement
