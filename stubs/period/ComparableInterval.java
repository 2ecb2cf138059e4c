// Stand-in for Joda-Time's readable interval type as the copied ThrowingParsingConverter names it
// (its Java type): a raw Comparable, like the tree's ComparableLength and ComparableMoment.
package period;

public interface ComparableInterval extends Comparable {}
