// Stand-in for the store whose entries app/semantics/DeferredAction releases: holds the entries taken
// and lets one go on release.
package store

class Entry(val key: Any?)

class EntryStore {
    val entries = mutableListOf<Entry>()

    fun take(entry: Entry): Entry = entry.also { entries += it }

    fun release(entry: Entry) {
        entries.remove(entry)
    }
}
