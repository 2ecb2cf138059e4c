// Stand-in for a library callback interface that the copied app/util/AppUtils implements; no file
// names a member of it.
package de

interface ResultCallback
