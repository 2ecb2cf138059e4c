// Stand-in for Lottie's ValueParser (com.airbnb.lottie.parser.ValueParser, package-private in
// Lottie 5.2.0): reads one value from the JSON reader at a scale.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

/**
 * Not generic, unlike Lottie's ValueParser<V>, so the parsed value comes back as Object.
 */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
