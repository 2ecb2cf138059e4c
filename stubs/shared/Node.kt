// Stand-in for the node type that app/factory/LazyFactory's abstract createNode returns; no
// subclass implements it and no member is called.
package shared

interface Node
