// Stand-in for kotlin-reflect's StorageManager under its minified name (app/content/DispatchLambda
// only hands it on).
package fk

interface t_2
