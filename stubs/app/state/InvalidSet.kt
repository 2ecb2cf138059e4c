package app.state

/**
 * Stand-in for Compose runtime's SnapshotIdSet, the set of snapshot ids a new snapshot treats as
 * invalid, as the copied app/state/ForwardingInvoker passes it on: here the ids below [upTo].
 */
class InvalidSet(val upTo: Int = 0)
