package errors

/** Logged when a view's bounds are asked for before it has been laid out. */
class NotLaidOutException : IllegalStateException("View not laid out")
