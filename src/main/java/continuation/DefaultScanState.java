/*
 * Holds one shared ProvidableModifierLocal, created once at class load from DefaultValues.initial.
 */
package continuation;

import defaults.DefaultValues;

import androidx.compose.ui.modifier.ProvidableModifierLocal;

public abstract class DefaultScanState {
   
   public static final ProvidableModifierLocal defaultState = com.bumptech.glide.f_2.k(DefaultValues.initial);
}
