// Stand-in for Joda-Time's writable period as the copied CompositeFormatter's parsers fill it.
package app.time;

public interface ParseContext {}
