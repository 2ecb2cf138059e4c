package network.calls

/** A single of ModuleDefinition's core module; nothing in the app reads from it. */
class ProjectRepository2
