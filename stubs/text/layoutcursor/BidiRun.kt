// Stand-in for the run record of Compose's text layout helper (a private class beside the copied
// text/layoutcursor/BidiCaretLocator): one directional run of a line, by text offsets.
package text.layoutcursor

internal class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)
