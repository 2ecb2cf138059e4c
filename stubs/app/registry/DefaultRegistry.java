// Stand-in for the copied library's default registry that app.registry.Registry holds as its one
// shared instance; nothing reads members of it.
package app.registry;

public final class DefaultRegistry {}
