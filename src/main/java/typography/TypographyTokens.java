/*
 * Holds constant text tokens for display, headline, title, body and label styles. No typeface or
 * weight here is a new object: each is ModuleKey's primary or secondary family or weight, or an
 * alias of an earlier field. Sizes, trackings and line heights are packed longs from calls to
 * com.bumptech.glide.e_2, computed once at class load. Only one value, a negated line height,
 * needs a static block.
 */
package typography;

import text.TextFamily;
import text.TextWeight;
import units.UnitValue;

/**
 * Abstract and all-static, so tokens are read as TypographyTokens fields with no instance; fields
 * initialize top to bottom, so an alias must stay below the field it copies.
 */
public abstract class TypographyTokens {
   
   /**
    * There is no displayLargeTypeface; this field heads the primary-family chain that
    * displayMedium, displaySmall, bodyMedium, bodySmall, labelLarge, labelSmall and
    * labelExtraSmall all reach through aliases.
    */
   public static final TextFamily defaultTypeface = ModuleKey.primaryFamily;
   
   public static final long displayLargeSize = com.bumptech.glide.e_2.z(24.0);
   
   public static final long displayLargeTracking = com.bumptech.glide.e_2.A(0x00000010);
   
   public static final long displayLargeLineHeight = com.bumptech.glide.e_2.z(0.5);
   
   /**
    * Heads the primary-weight chain: displayMedium through titleSmall, plus bodyLarge and
    * labelMedium, reach ModuleKey.primaryWeight through aliases.
    */
   public static final TextWeight displayLargeWeight = ModuleKey.primaryWeight;
   
   public static final TextFamily displayMediumTypeface = defaultTypeface;
   
   public static final long displayMediumSize = com.bumptech.glide.e_2.z(20.0);
   
   public static final long displayMediumTracking = com.bumptech.glide.e_2.A(0x0000000E);
   
   public static final long displayMediumLineHeight = com.bumptech.glide.e_2.z(0.2);
   
   public static final TextWeight displayMediumWeight = displayLargeWeight;
   
   /**
    * displaySmall gets only a typeface; it has no size, tracking, line height or weight field.
    */
   public static final TextFamily displaySmallTypeface = displayMediumTypeface;
   
   public static final long headlineLargeSize = com.bumptech.glide.e_2.z(16.0);
   
   public static final long headlineLargeTracking = com.bumptech.glide.e_2.A(0x0000000C);
   
   public static final long headlineLargeLineHeight = com.bumptech.glide.e_2.z(0.4);
   
   public static final TextWeight headlineLargeWeight = displayMediumWeight;
   
   /**
    * headlineLarge has no typeface field; this one heads the secondary-family chain that
    * headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge and labelMedium reach.
    */
   public static final TextFamily headlineMediumTypeface = ModuleKey.secondaryFamily;
   
   public static final long headlineMediumSize = com.bumptech.glide.e_2.z(64.0);
   
   public static final long headlineMediumTracking = com.bumptech.glide.e_2.A(0x00000039);
   
   /**
    * Blank final, assigned only in the static block below, which runs at this point in the order:
    * after headlineMediumTracking and before headlineMediumWeight.
    */
   public static final long headlineMediumLineHeight;

   static {
      // Negates a packed unit value; an unspecified unit cannot be negated
      long unnegated = com.bumptech.glide.e_2.z(0.2);
      // If this is true, the class fails to load: the exception escapes the static initializer and
      // shows up as ExceptionInInitializerError on first use of TypographyTokens.
      if (com.bumptech.glide.e_2.D(unnegated)) {
         throw new IllegalArgumentException("Cannot perform operation for Unspecified type.".toString());
      }
      // The mask keeps bits 32 to 39 of the original long and clears the rest; that slice goes to
      // Q unchanged, along with the number UnitValue.value reads back, its sign flipped.
      headlineMediumLineHeight = com.bumptech.glide.e_2.Q(unnegated & 0xff00000000L, -UnitValue.value(unnegated));
   }
   
   public static final TextWeight headlineMediumWeight = headlineLargeWeight;
   
   public static final TextFamily headlineSmallTypeface = headlineMediumTypeface;
   
   public static final long headlineSmallSize = com.bumptech.glide.e_2.z(52.0);
   
   public static final long headlineSmallTracking = com.bumptech.glide.e_2.A(0x0000002D);
   
   /**
    * Line height argument 0.0, shared by headlineSmall, titleLarge, titleMedium, titleSmall,
    * bodyLarge and labelMedium.
    */
   public static final long headlineSmallLineHeight = com.bumptech.glide.e_2.z(0.0);
   
   public static final TextWeight headlineSmallWeight = headlineMediumWeight;
   
   public static final TextFamily titleLargeTypeface = headlineSmallTypeface;
   
   public static final long titleLargeSize = com.bumptech.glide.e_2.z(44.0);
   
   public static final long titleLargeTracking = com.bumptech.glide.e_2.A(0x00000024);
   
   public static final long titleLargeLineHeight = com.bumptech.glide.e_2.z(0.0);
   
   public static final TextWeight titleLargeWeight = headlineSmallWeight;
   
   public static final TextFamily titleMediumTypeface = titleLargeTypeface;
   
   public static final long titleMediumSize = com.bumptech.glide.e_2.z(40.0);
   
   public static final long titleMediumTracking = com.bumptech.glide.e_2.A(0x00000020);
   
   public static final long titleMediumLineHeight = com.bumptech.glide.e_2.z(0.0);
   
   public static final TextWeight titleMediumWeight = titleLargeWeight;
   
   public static final TextFamily titleSmallTypeface = titleMediumTypeface;
   
   public static final long titleSmallSize = com.bumptech.glide.e_2.z(36.0);
   
   public static final long titleSmallTracking = com.bumptech.glide.e_2.A(0x0000001C);
   
   public static final long titleSmallLineHeight = com.bumptech.glide.e_2.z(0.0);
   
   public static final TextWeight titleSmallWeight = titleMediumWeight;
   
   public static final TextFamily bodyLargeTypeface = titleSmallTypeface;
   
   public static final long bodyLargeSize = com.bumptech.glide.e_2.z(32.0);
   
   public static final long bodyLargeTracking = com.bumptech.glide.e_2.A(0x00000018);
   
   public static final long bodyLargeLineHeight = com.bumptech.glide.e_2.z(0.0);
   
   public static final TextWeight bodyLargeWeight = titleSmallWeight;
   
   /**
    * Leaves the secondary chain: bodyMedium copies displaySmallTypeface, so body and most label
    * styles return to the primary family.
    */
   public static final TextFamily bodyMediumTypeface = displaySmallTypeface;
   
   public static final long bodyMediumSize = com.bumptech.glide.e_2.z(20.0);
   
   public static final long bodyMediumTracking = com.bumptech.glide.e_2.A(0x0000000E);
   
   public static final long bodyMediumLineHeight = com.bumptech.glide.e_2.z(0.1);
   
   /**
    * Switches to ModuleKey.secondaryWeight; bodySmall, labelLarge, labelSmall and labelExtraSmall
    * take it on through aliases.
    */
   public static final TextWeight bodyMediumWeight = ModuleKey.secondaryWeight;
   
   public static final TextFamily bodySmallTypeface = bodyMediumTypeface;
   
   public static final long bodySmallSize = com.bumptech.glide.e_2.z(16.0);
   
   public static final long bodySmallTracking = com.bumptech.glide.e_2.A(0x0000000C);
   
   public static final long bodySmallLineHeight = com.bumptech.glide.e_2.z(0.5);
   
   public static final TextWeight bodySmallWeight = bodyMediumWeight;
   
   public static final TextFamily labelLargeTypeface = bodySmallTypeface;
   
   /**
    * Same size and line height arguments as bodySmall, 16.0 and 0.5, but tracking 0x0B instead of
    * 0x0C.
    */
   public static final long labelLargeSize = com.bumptech.glide.e_2.z(16.0);
   
   public static final long labelLargeTracking = com.bumptech.glide.e_2.A(0x0000000B);
   
   public static final long labelLargeLineHeight = com.bumptech.glide.e_2.z(0.5);
   
   public static final TextWeight labelLargeWeight = bodySmallWeight;
   
   /**
    * Copies bodyLargeTypeface, so labelMedium alone among label styles uses the secondary family,
    * and through bodyLargeWeight the primary weight.
    */
   public static final TextFamily labelMediumTypeface = bodyLargeTypeface;
   
   public static final long labelMediumSize = com.bumptech.glide.e_2.z(28.0);
   
   public static final long labelMediumTracking = com.bumptech.glide.e_2.A(0x00000016);
   
   public static final long labelMediumLineHeight = com.bumptech.glide.e_2.z(0.0);
   
   public static final TextWeight labelMediumWeight = bodyLargeWeight;
   
   public static final TextFamily labelSmallTypeface = labelLargeTypeface;
   
   /**
    * Same size and tracking arguments as displayLarge, 24.0 and 0x10, but line height 0.2 instead
    * of 0.5.
    */
   public static final long labelSmallSize = com.bumptech.glide.e_2.z(24.0);
   
   public static final long labelSmallTracking = com.bumptech.glide.e_2.A(0x00000010);
   
   public static final long labelSmallLineHeight = com.bumptech.glide.e_2.z(0.2);
   
   public static final TextWeight labelSmallWeight = labelLargeWeight;
   
   /**
    * labelExtraSmall matches bodyMedium in all five tokens: primary family, size 20.0, tracking
    * 0x0E, line height 0.1 and secondary weight, yet the values are set apart, so changing one
    * leaves the other as it is.
    */
   public static final TextFamily labelExtraSmallTypeface = labelSmallTypeface;
   
   public static final long labelExtraSmallSize = com.bumptech.glide.e_2.z(20.0);
   
   public static final long labelExtraSmallTracking = com.bumptech.glide.e_2.A(0x0000000E);
   
   public static final long labelExtraSmallLineHeight = com.bumptech.glide.e_2.z(0.1);
   
   public static final TextWeight labelExtraSmallWeight = labelSmallWeight;
}
