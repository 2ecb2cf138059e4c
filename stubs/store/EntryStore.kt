// Stand-in for the store whose entries app/semantics/DeferredAction releases: holds its entries and
// lets one go on release.
package store

class Entry(val key: Any?)

class EntryStore {
    val entries = mutableListOf<Entry>()

    fun release(entry: Entry) {
        entries.remove(entry)
    }
}
