// Stand-in for gRPC's Attributes (the name app/bootstrap/AddressGroup and ResolvedAddresses give
// it): a set of attributes, compared by identity.
package app.bootstrap;

public final class AutoScrollContinuation {
}
