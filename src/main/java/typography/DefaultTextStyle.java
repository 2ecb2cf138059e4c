/*
 * Holds one shared StyleSpec, built once at class load by StyleSpec.copy from
 * StyleSpec.defaultSpec.
 */
package typography;

import style.StyleSpec;

public abstract class DefaultTextStyle {
   
   public static final StyleSpec defaultStyle = StyleSpec.copy(StyleSpec.defaultSpec, 0L, null, null, 0L, 0L, com.bumptech.glide.f_2.a, 3932159);
}
