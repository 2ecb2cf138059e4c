// Stand-ins for a cache of entries by int id as reflect/lazy/MultiLambda reads it (no file of the
// tree holds it): the entries held, and an entry.
package caching

interface CachedEntry

class CachedLookup(val entries: Map<Int, CachedEntry>)
