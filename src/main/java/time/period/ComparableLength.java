/*
 * Marker interface adding no members beyond the raw Comparable contract.
 */
package time.period;

public interface ComparableLength extends Comparable {}
