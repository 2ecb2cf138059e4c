// Stand-in for the options type that app/factory/LazyFactory's abstract createNode takes; no
// member is called.
package nodes

interface NodeOptions
