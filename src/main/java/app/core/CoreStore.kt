package app.core

/** A single of ModuleDefinition's core module; nothing in the app reads from it. */
class CoreStore
