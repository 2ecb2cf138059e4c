// Stand-in for Joda-Time's readable period as the copied CompositeFormatter's printers take it.
package app.time;

public interface PartialTime {}
