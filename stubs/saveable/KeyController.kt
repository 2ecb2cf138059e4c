// Stand-in for Compose runtime-saveable's holder of registered keys, as app/semantics/DeferredAction
// calls it: registry maps each registered key to its value; unregistering removes the key.
package saveable

class KeyController(val registry: MutableMap<String, Any?> = mutableMapOf())
