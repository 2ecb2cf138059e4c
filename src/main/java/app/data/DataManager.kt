package app.data

/**
 * A dependency that the container can resolve by type (DependencyResolver indices 3, 4 and 6).
 */
class DataManager
