package app.data

/**
 * A dependency that the container can resolve by type (DependencyResolver's other indices).
 */
class LocalRepository
