// Stand-in for an outlined string-concatenation helper (two strings and a closing char) that the
// copied converters/StringConverter calls.
package util;

public final class Strings {
    private Strings() {}

    public static String concat(String first, String second, char last) {
        return first + second + last;
    }
}
