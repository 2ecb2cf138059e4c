// Stand-in for the packed Compose colour app/di2/MiscFactory tints its (white) back icon with.
package graphics

object ColorConstants {
    @JvmField val ICON_TINT: Long = StandardColors.contentColor
}
