/*
 * Converts a template Text into an editor TextItem, turning its alignment into an Android Gravity
 * value and its font into a TextItem.TextFont. Font resolution first looks for a fontMappings key
 * whose variant and family both match, ignoring case. Failing that, it derives a style number from
 * the variant and borrows the resource of the first mapped font of the same family, defaulting to
 * inter_medium. Missing numeric fields get fixed defaults, and the content is upper-cased when
 * all-caps is set. The only shared state is the static lookup table, so toTextItem needs no prior
 * setup.
 */
package ixvelio.app.valvotec.screen.editor.common;

import android.view.Gravity;

import util.BooleanUtils;

import kotlin.collections.MapsKt;

import colors.ColorUtils;

import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.template.Font;
import ixvelio.app.valvotec.data.template.Text;

import kotlin.text.StringsKt;

import kotlin.Pair;

public abstract class TextItemMapper {
    /**
     * Lookup table from a template font (variant, family) to a bundled font resource, a style
     * number and a label. mapOf keeps insertion order, so both scans in toTextItem see entries in
     * the order listed here and the first match wins. Labels do not always equal the key's
     * variant, e.g. Font("Regular","SVN-Gotham") carries label "regular". Several entries share
     * one resource with different style numbers, such as RobotoMono bold using robotomono_regular
     * with style 1.
     */
    public static final Map<Font, TextItem.TextFont> fontMappings = MapsKt.mapOf(
            new Pair<>(
                    new Font("regular", "Inter"),
                    new TextItem.TextFont(R.font.inter_medium, 0, "regular")
            ),
            new Pair<>(
                    new Font("bold", "Inter"),
                    new TextItem.TextFont(R.font.inter_bold, 0, "bold")
            ),
            new Pair<>(
                    new Font("bold", "Plusjakartasans"),
                    new TextItem.TextFont(R.font.plusjakartasans_semi_bold, 1, "bold")
            ),
            new Pair<>(
                    new Font("regular", "Plusjakartasans"),
                    new TextItem.TextFont(R.font.plusjakartasans_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("", "Plusjakartasans"),
                    new TextItem.TextFont(R.font.plusjakartasans_regular, 0, "")
            ),
            new Pair<>(
                    new Font("regular", "Bungeeoutline"),
                    new TextItem.TextFont(R.font.bungeeoutline_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("regular", "cherrybombone"),
                    new TextItem.TextFont(R.font.cherrybombone_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("regular", "Bungeeshade"),
                    new TextItem.TextFont(R.font.bungeeshade_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("Semibold", "Oswald"),
                    new TextItem.TextFont(R.font.oswald_medium, 0, "Semibold")
            ),
            new Pair<>(
                    new Font("Regular", "Oswald"),
                    new TextItem.TextFont(R.font.oswald_regular, 0, "Regular")
            ),
            new Pair<>(
                    new Font("regular", "UTMAptima"),
                    new TextItem.TextFont(R.font.utm_aptima, 0, "regular")
            ),
            new Pair<>(
                    new Font("bold", "UTMAptima"),
                    new TextItem.TextFont(R.font.utm_aptima_bold, 0, "bold")
            ),
            new Pair<>(
                    new Font("BoldItalic", "UTMAptima"),
                    new TextItem.TextFont(R.font.utm_aptima_bold_italic, 0, "BoldItalic")
            ),
            new Pair<>(
                    new Font("100", "PoppinsVN"),
                    new TextItem.TextFont(R.font.poppinsvn_100, 0, "100")
            ),
            new Pair<>(
                    new Font("200", "PoppinsVN"),
                    new TextItem.TextFont(R.font.poppinsvn_200, 0, "200")
            ),
            new Pair<>(
                    new Font("300", "PoppinsVN"),
                    new TextItem.TextFont(R.font.poppinsvn_300, 0, "300")
            ),
            new Pair<>(
                    new Font("400", "PoppinsVN"),
                    new TextItem.TextFont(R.font.poppinsvn_400, 0, "400")
            ),
            new Pair<>(
                    new Font("500", "PoppinsVN"),
                    new TextItem.TextFont(R.font.poppinsvn_500, 0, "500")
            ),
            new Pair<>(
                    new Font("600", "PoppinsVN"),
                    new TextItem.TextFont(R.font.poppinsvn_600, 0, "600")
            ),
            new Pair<>(
                    new Font("800", "PoppinsVN"),
                    new TextItem.TextFont(R.font.poppinsvn_800, 0, "800")
            ),
            new Pair<>(
                    new Font("Regular", "SVN-Gotham"),
                    new TextItem.TextFont(R.font.svn_gotham_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("bold", "SVN-Gotham"),
                    new TextItem.TextFont(R.font.svn_gotham_bold, 1, "bold")
            ),
            new Pair<>(
                    new Font("Black", "SVN-Gotham"),
                    new TextItem.TextFont(R.font.svn_gotham_black, 0, "black")
            ),
            new Pair<>(
                    new Font("Ultra", "SVN-Gotham"),
                    new TextItem.TextFont(R.font.svn_gotham_ultra, 0, "Ultra")
            ),
            new Pair<>(
                    new Font("BlackItalic", "SVN-Gotham"),
                    new TextItem.TextFont(R.font.svn_gotham_black_italic, 0, "BlackItalic")
            ),
            new Pair<>(
                    new Font("black italic", "SVN-Gotham"),
                    new TextItem.TextFont(R.font.svn_gotham_black_italic, 0, "black italic")
            ),
            new Pair<>(
                    new Font("Regular", "SVN-Canopee"),
                    new TextItem.TextFont(R.font.svn_canopee, 0, "regular")
            ),
            new Pair<>(
                    new Font("Regular", "SVN-Lostar"),
                    new TextItem.TextFont(R.font.svn_lostar, 0, "regular")
            ),
            new Pair<>(
                    new Font("Regular", "SVN-Bestagrach"),
                    new TextItem.TextFont(R.font.svn_bestagrach, 0, "regular")
            ),
            new Pair<>(
                    new Font("Regular", "SVN-Helga"),
                    new TextItem.TextFont(R.font.svn_helga, 0, "regular")
            ),
            new Pair<>(
                    new Font("Regular", "WindSong"),
                    new TextItem.TextFont(R.font.windsong_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("italic", "WindSong"),
                    new TextItem.TextFont(R.font.windsong_regular, 2, "italic")
            ),
            new Pair<>(
                    new Font("Regular", "SVN-MoonEarth"),
                    new TextItem.TextFont(R.font.svn_moon_earth, 0, "regular")
            ),
            new Pair<>(
                    new Font("LightItalic", "iCielAlbra"),
                    new TextItem.TextFont(R.font.icielalbra_lightitalic, 0, "LightItalic")
            ),
            new Pair<>(
                    new Font("regular", "foldit_variablefont_wght"),
                    new TextItem.TextFont(R.font.foldit_variablefont_wght, 0, "regular")
            ),
            new Pair<>(
                    new Font("bold", "RobotoMono"),
                    new TextItem.TextFont(R.font.robotomono_regular, 1, "bold")
            ),
            new Pair<>(
                    new Font("Regular", "RobotoMono"),
                    new TextItem.TextFont(R.font.robotomono_regular, 0, "Regular")
            ),
            new Pair<>(
                    new Font("regular", "greatvibes"),
                    new TextItem.TextFont(R.font.greatvibes_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("regular", "electrolize"),
                    new TextItem.TextFont(R.font.electrolize_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("regular", "neonderthaw"),
                    new TextItem.TextFont(R.font.neonderthaw_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("regular", "mansalva"),
                    new TextItem.TextFont(R.font.mansalva_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("regular", "sedgwickave"),
                    new TextItem.TextFont(R.font.sedgwickave_regular, 0, "regular")
            ),
            new Pair<>(
                    new Font("regular", "vt323_regular"),
                    new TextItem.TextFont(R.font.vt323_regular, 0, "regular")
            )
    );

    /**
     * Maps one template Text to a TextItem. The receiver must be non-null, and its nullable fields
     * get the fallbacks below, except the two colours, which are handed straight to
     * ColorUtils.parseColor.
     */
    public static final TextItem toTextItem(Text text) {
        int gravity;
        Intrinsics.checkNotNullParameter(text, "<this>");

        // Alignment matching is case-sensitive: "left" and "start" give START, and "right" and
        // "end" give END. "Left", any other value and null all end up as CENTER.
        String alignment = text.getAlignment();
        if (alignment != null) {
            switch (alignment) {
                case "left":
                case "start":
                    gravity = Gravity.START;
                    break;
                case "right":
                case "end":
                    gravity = Gravity.END;
                    break;
                case "center":
                    gravity = Gravity.CENTER;
                    break;
                default:
                    gravity = Gravity.CENTER;
                    break;
            }
        } else {
            gravity = Gravity.CENTER;
        }

        final TextItem.TextFont textFont;
        Font templateFont = text.getFont();

        if (templateFont != null) {
            Font matchedFont = null;
            // First pass: both variant and family must match ignoring case, so
            // Font("BOLD","inter") finds the Inter bold entry and yields inter_bold with style 0.
            for (Font key : fontMappings.keySet()) {
                if (StringsKt.equals(key.getVariant(), templateFont.getVariant(), true) &&
                        StringsKt.equals(key.getFamilyName(), templateFont.getFamilyName(), true)) {
                    matchedFont = key;
                    break;
                }
            }

            if (matchedFont != null) {
                // matchedFont is one of the map's own keys, so this get returns the entry found
                // above; checkNotNull turns a null result into an exception rather than a null
                // font.
                textFont = fontMappings.get(matchedFont);
                Intrinsics.checkNotNull(textFont);
            } else {
                // Defaults kept when neither the variant nor the family resolves to anything.
                int resId = R.font.inter_medium;
                int style = 0;

                final String variantKey = templateFont.getVariant();
                // Lower-casing with Locale.ROOT makes the switch below case-insensitive whatever
                // the device locale is; a null variant leaves style at 0.
                String variantLower = variantKey != null ? variantKey.toLowerCase(Locale.ROOT) : null;
                if (variantLower != null) {
                    // Only the exact spellings listed give a non-zero style: "BoldItalic"
                    // lower-cases to "bolditalic" and falls to the default 0, unlike
                    // "bold_italic", which gives 3.
                    switch (variantLower) {
                        case "bold_italic":
                            style = 3;
                            break;
                        case "italic":
                            style = 2;
                            break;
                        default:
                            style = 0;
                            break;
                        case "bold":
                        case "semibold":
                            style = 1;
                            break;
                    }
                }

                final String familyName = templateFont.getFamilyName();

                // No exact variant match: fall back to any font of the same family
                Font matchingKey = null;
                // Takes the first listed entry of that family, so for Inter this is the regular
                // entry's inter_medium, not inter_bold. The style computed above is kept rather
                // than that entry's own style.
                for (Font key : fontMappings.keySet()) {
                    if (StringsKt.equals(key.getFamilyName(), familyName, true)) {
                        matchingKey = key;
                        break;
                    }
                }

                if (matchingKey != null) {
                    final TextItem.TextFont fontMatch = fontMappings.get(matchingKey);
                    Integer matchedRes = (fontMatch != null ? fontMatch.getFont() : null);
                    // If the entry or its resource is null, resId stays inter_medium.
                    if (matchedRes != null) {
                        resId = matchedRes;
                    }
                }

                // The label is the style number as text, not the variant. For example,
                // Font("bold_italic","Inter") misses the first pass, gets style 3, borrows
                // inter_medium and ends as TextFont(inter_medium, 3, "3"). An unknown family such
                // as "Arial" with "italic" gives TextFont(inter_medium, 2, "2").
                textFont = new TextItem.TextFont(resId, style, String.valueOf(style));
            }
        } else {
            // A null font skips both scans and uses inter_medium with style 0 and label "0".
            textFont = new TextItem.TextFont(R.font.inter_medium, 0, "0");
        }

        // A null content becomes an empty string, so neither the upper-casing nor the TextItem
        // receives null.
        String content = (text.getContent() != null) ? text.getContent() : "";
        if (BooleanUtils.isTrue(text.getAllCaps())) {
            // Locale.ROOT keeps the casing independent of the device locale, so the same content
            // always produces the same upper-case text.
            content = content.toUpperCase(Locale.ROOT);
        }

        // The template's toString result is passed first. A null font size, character spacing or
        // line spacing falls back to 16, 0.05 and 1.0 respectively. The all-caps flag is passed on
        // even though it has already been applied to the content.
        return new TextItem(
                text.toString(),
                content,
                text.getFontSize() != null ? text.getFontSize() : 16.0F,
                ColorUtils.parseColor(text.getForegroundColor()),
                gravity,
                textFont,
                text.getCharacterSpacing() != null ? text.getCharacterSpacing() : 0.05F,
                text.getLineSpacing() != null ? text.getLineSpacing() : 1.0F,
                ColorUtils.parseColor(text.getBackgroundColor()),
                BooleanUtils.isTrue(text.getAllCaps())
        );
    }
}
