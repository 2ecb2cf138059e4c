/*
 * Checks how TextItemMapper.toTextItem turns a template Text into an editor text item: alignment
 * strings choose a gravity, a font's variant and family choose a font resource, and unset fields
 * take defaults.
 */
package ixvelio.app.valvotec.editor

import android.graphics.Color
import android.view.Gravity
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Font
import ixvelio.app.valvotec.data.template.Text
import ixvelio.app.valvotec.screen.editor.common.TextItemMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The rule that turns a template's text concept into the editor's text layer item. */
@RunWith(RobolectricTestRunner::class)
class TextItemMapperTest {
    /**
     * Fixes the text to "Hello" and its colour to "#FF0000", so each case varies only the font,
     * alignment, caps and size.
     */
    private fun text(font: Font?, alignment: String?, caps: Boolean? = null, size: Float? = null) =
        Text(200f, font, "Hello", size, null, "#FF0000", null, null, caps, alignment)

    @Test
    fun mapsAlignmentFontAndDefaults() {
        val item = TextItemMapper.toTextItem(text(Font("BOLD", "plusjakartasans"), "left"))
        assertEquals(Gravity.START, item.gravity)
        assertEquals(R.font.plusjakartasans_semi_bold, item.textFont.font)
        // A BOLD variant gives the family's semi-bold resource together with text style 1.
        assertEquals(1, item.textFont.textStyle)
        assertEquals(Color.RED, item.textColor)
        // With no size given, the item falls back to size 16, a transparent background and 0.05
        // character spacing.
        assertEquals(Color.TRANSPARENT, item.backgroundColor)
        assertEquals(16f, item.textSize)
        assertEquals(0.05f, item.characterSpacing)
        assertEquals("Hello", item.text)
    }

    @Test
    fun unknownVariantFallsBackToTheFamilyAndMissingFontToInter() {
        val familyOnly = TextItemMapper.toTextItem(text(Font("thin", "Oswald"), "Left", caps = true, size = 30f))
        assertEquals(R.font.oswald_medium, familyOnly.textFont.font)
        // Alignment matching is case-sensitive, so "Left" does not match "left" and ends on the
        // centred gravity.
        assertEquals(Gravity.CENTER, familyOnly.gravity)
        assertEquals("HELLO", familyOnly.text)
        assertEquals(30f, familyOnly.textSize)
        // With no font at all, the Inter medium resource is used.
        val noFont = TextItemMapper.toTextItem(text(null, "end"))
        assertEquals(R.font.inter_medium, noFont.textFont.font)
        assertEquals(Gravity.END, noFont.gravity)
    }

    @After
    fun tearDown() {
        stopKoin()
    }
}
