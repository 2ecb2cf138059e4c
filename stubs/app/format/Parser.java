// Stand-in for Joda-Time's period parser as the copied CompositeFormatter calls its parts: parses
// from position and gives the new position, or a negative one on failure.
package app.format;

import app.time.ParseContext;
import java.util.Locale;

public interface Parser {
    int parseInto(ParseContext period, String text, int position, Locale locale);
}
