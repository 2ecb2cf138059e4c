// Stand-in for Compose ui-text's AndroidTextPaint (minified x1.d_2): the platform TextPaint.
package x1

typealias d_2 = android.text.TextPaint
