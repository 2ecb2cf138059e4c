/*
 * Builds one shared Typography from a single font family and fifteen text styles when the class
 * initializes. Other code reads the static field: ContentContainer passes it into its theme. Each
 * style differs only in the numbers passed through A and z and in its weight. Every style shares
 * the same family, the same zero first argument, the same nulls and the same trailing constant.
 */
package ui.state;

import style.Typography;

import kotlin.collections.ArraysKt;

import text.ViewFinder;

import style.TextStyle;

import text.Font;
import text.FontFamily;
import text.FontWeight;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly.
 */
public abstract class AppTypography {

    /**
     * Assigned once in the static block below and read without further setup.
     */
    public static final Typography typography;

    static {

        // Four entries pair a font resource with a weight. The bold entry reuses the semi-bold
        // resource, so text requested as bold and as semi-bold draws from the same font file.
        FontFamily plusjakartasansfontfamily = new FontFamily(
                ArraysKt.toList(new Font[]{
                        ViewFinder.font(ixvelio.app.valvotec.R.font.plusjakartasans_regular, FontWeight.regular),
                        ViewFinder.font(ixvelio.app.valvotec.R.font.plusjakartasans_medium, FontWeight.medium),
                        ViewFinder.font(ixvelio.app.valvotec.R.font.plusjakartasans_semi_bold, FontWeight.semiBold),
                        ViewFinder.font(ixvelio.app.valvotec.R.font.plusjakartasans_semi_bold, FontWeight.bold)})
        );

        // Arguments are positional and the same for all fifteen styles apart from the second
        // argument, the third (weight), the sixth and the ninth. For example, the first style
        // passes A(57), semiBold, z(-0.25) and A(64), and the last passes A(10), medium, A(0) and
        // A(16). In every style the ninth value is larger than the second. Weights run six
        // semiBold, two bold, one medium, three regular, then three medium. The sixth value is
        // either z of a small fraction or A(0).
        typography = new Typography(
                new TextStyle(0L, com.bumptech.glide.e_2.A(57), FontWeight.semiBold, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.z(-0.25), null, null, com.bumptech.glide.e_2.A(64), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(45), FontWeight.semiBold, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.A(0), null, null, com.bumptech.glide.e_2.A(52), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(36), FontWeight.semiBold, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.A(0), null, null, com.bumptech.glide.e_2.A(44), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(32), FontWeight.semiBold, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.A(0), null, null, com.bumptech.glide.e_2.A(40), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(28), FontWeight.semiBold, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.A(0), null, null, com.bumptech.glide.e_2.A(36), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(24), FontWeight.semiBold, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.A(0), null, null, com.bumptech.glide.e_2.A(32), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(22), FontWeight.bold, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.A(0), null, null, com.bumptech.glide.e_2.A(28), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(16), FontWeight.bold, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.z(0.1), null, null, com.bumptech.glide.e_2.A(24), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(14), FontWeight.medium, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.z(0.1), null, null, com.bumptech.glide.e_2.A(20), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(16), FontWeight.regular, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.z(0.5), null, null, com.bumptech.glide.e_2.A(24), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(14), FontWeight.regular, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.z(0.25), null, null, com.bumptech.glide.e_2.A(20), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(12), FontWeight.regular, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.z(0.4), null, null, com.bumptech.glide.e_2.A(16), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(14), FontWeight.medium, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.z(0.1), null, null, com.bumptech.glide.e_2.A(20), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(12), FontWeight.medium, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.z(0.5), null, null, com.bumptech.glide.e_2.A(16), 4128601),
                new TextStyle(0L, com.bumptech.glide.e_2.A(10), FontWeight.medium, null, plusjakartasansfontfamily, com.bumptech.glide.e_2.A(0), null, null, com.bumptech.glide.e_2.A(16), 4128601));

    }
}
