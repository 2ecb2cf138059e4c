// Stand-in for a library loader interface that the copied app/util/AppUtils implements; no file
// names a member of it.
package l1

interface ResourceLoader
