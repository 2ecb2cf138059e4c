/*
 * Captures every argument of a renderContent call so it can be replayed as a (Composer, Int) ->
 * Unit. invoke passes the sixteen captured values in order, then its own Composer, then the last
 * three Int fields: data has its lowest bit set before updateChangedFlags, content goes through
 * updateChangedFlags as is, and contentDescription is passed unchanged.
 */
package app.semantics

import app.font.FontFamilyValue
import app.font.FontStyleValue
import app.font.FontWeightValue
import app.runtime.Composer
import app.style.AlignmentValue
import app.style.DecorationValue
import app.text.TextStyleSpec
import app.ui.ViewModifier
import app.util.DensityUtils

class ContentRenderer(
    val isReady: String?,
    val isSuccess: ViewModifier?,
    val isError: Long,
    val card: Long,
    val cardStatus: FontStyleValue?,
    val cardContract: FontWeightValue?,
    val cards: FontFamilyValue?,
    val isLoading: Long,
    val colorId: DecorationValue?,
    val destination: AlignmentValue?,
    val rescheduleCause: Long,
    val packageManager: Int,
    val lineNumber: Boolean,
    val maxLines: Int,
    val legacyClickActions: ((Any?) -> Any?)?,
    val loadState: TextStyleSpec?,
    val data: Int,
    val content: Int,
    val contentDescription: Int
) : (Composer, Int) -> Unit {

    // Re-runs renderContent with the captured arguments and refreshed change flags
    override fun invoke(p1: Composer, p2: Int) {

        // Setting bit 0 of data always counts as a change, so data 4 becomes 5 and data 5 stays 5
        // before updateChangedFlags runs.
        renderContent(
            isReady,
            isSuccess,
            isError,
            card,
            cardStatus,
            cardContract,
            cards,
            isLoading,
            colorId,
            destination,
            rescheduleCause,
            packageManager,
            lineNumber,
            maxLines,
            legacyClickActions,
            loadState,
            p1,
            DensityUtils.updateChangedFlags(data or 1),
            DensityUtils.updateChangedFlags(content),
            contentDescription)
    }


}
