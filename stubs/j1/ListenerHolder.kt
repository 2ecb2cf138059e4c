// Stand-in for a library listener interface that the copied app/util/AppUtils implements; no file
// names a member of it.
package j1

interface ListenerHolder
