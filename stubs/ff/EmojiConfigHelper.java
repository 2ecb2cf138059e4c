// Stand-in for emoji2's DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper under the minified
// package ff: the base of the helpers that query the package manager.
package ff;

/**
 * Empty, unlike emoji2's helper, which queries providers and signing signatures.
 */
public class EmojiConfigHelper {
}
