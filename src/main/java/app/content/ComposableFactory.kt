/*
 * Bundles several unrelated three-argument callbacks into one class and picks the behaviour by the
 * integer kind fixed at construction. invoke casts its arguments for that kind and hands them to
 * one helper: layout measuring, a composed modifier, a slot-table edit, or text content for
 * buttons and list items. The companion holds shared instances for most kinds, and other kinds are
 * built by constructing the class directly. The file-level opt-in and suppressions let the code
 * reach Compose members that are internal to those libraries.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.content

import androidx.compose.foundation.layout.InsetsPaddingModifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.LocalTypography
import androidx.compose.material.MaterialText
import androidx.compose.material.MinimumInteractiveComponentSizeModifier
import androidx.compose.material.SnackbarData
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material3.Material3Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.positionToParentOf
import androidx.compose.runtime.removeCurrentGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.PlatformModifiers
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.bumptech.glide.ComposeUtils
import com.facebook.appevents.ComposeWidgets
import debug.DebugComposables
import ixvelio.app.valvotec.R
import theme.AppColors
import util.TypeChecks

/**
 * Consolidated Kotlin lambda class.
 * Represents a lambda closure capturing context.
 */
class ComposableFactory(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    companion object {
        val PaddedLayout = ComposableFactory(0)
        val SizedLayout = ComposableFactory(1)
        val RemovedTypeLambda = ComposableFactory(5)
        val ConditionalModifier = ComposableFactory(6)
        val ThemeModifier = ComposableFactory(7)
        val ApplyClearSlots = ComposableFactory(8)
        val ApplyNodeLifecycle = ComposableFactory(9)
        val ApplyClearSlotsNoop = ComposableFactory(10)
        val ApplyForgetRemember = ComposableFactory(11)
        val ApplyResetSlots = ComposableFactory(12)
        val ApplyRestart = ComposableFactory(13)
        val ApplyEndSlots = ComposableFactory(14)
        val OptimizeButton = ComposableFactory(15)
        val SizeLegendItem = ComposableFactory(16)
        val DuplicateIdItem = ComposableFactory(17)
        val SkipButton = ComposableFactory(18)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Arguments are cast without checks, so arguments that do not match the kind throw
        // ClassCastException. Kinds 15, 18 and any unmatched value fall through to buttonContent.
        when (kind) {
            0, 1 -> return measureLayout(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            2, 3, 6, 7 -> return composedModifier(p1 as Modifier, p2 as Composer)
            4 -> {
                val item = p1 as SnackbarData
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When the caller left the bits under mask 14 clear, they are filled from
                // composer.changed(item): 4 if the snackbar data differs from the last
                // composition, 2 if not.
                if ((flags and 14) == 0) flags = flags or (if (composer.changed(item)) 4 else 2)
                // The group is skipped only when the masked flags equal 18 and the composer allows
                // skipping. In that case skipToGroupEnd keeps the earlier output.
                if ((flags and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Only the bits under mask 14 are forwarded to the snackbar call.
                ComposeWidgets.snackbar(item, null, null, composer, flags and 14, 6)
            }
            5 -> {
                TypeChecks.checkRemovedType(p1)
                // The parameter's type is never instantiated, so it is always null here
                throw NullPointerException()
            }
            in 8..14 -> applyAction(p1 as Applier<Any?>, p2 as SlotWriter, p3 as RememberManager)
            16, 17 -> listItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
        }
        return Unit
    }

    /**
     * Both kinds measure the child with the incoming constraints unchanged and place it through
     * PlacementLambda with the same padding. They differ only in the size they report. For
     * example, with a padding of 16 px and a 100 by 50 child, kind 0 reports 84 by 34 and kind 1
     * reports 116 by 66.
     */
    fun measureLayout(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        if (kind == 0) { // Padded
            val placeable = measurable.measure(constraints)
            val padding = with(scope) { (MaxSupportedElevation * 2).roundToPx() }
            return scope.layout(
                placeable.measuredWidth - padding,
                placeable.measuredHeight - padding,
                emptyMap(),
                PlacementLambda(placeable, padding, 0)
            )
        } else { // Sized
            // This branch reads width and height, which are the size after coercion into the
            // constraints. Kind 0 uses the raw measured size.
            val placeable = measurable.measure(constraints)
            val padding = with(scope) { (MaxSupportedElevation * 2).roundToPx() }
            return scope.layout(
                placeable.width + padding,
                placeable.height + padding,
                emptyMap(),
                PlacementLambda(placeable, padding, 1)
            )
        }
    }

    /**
     * Each branch opens one replaceable group and closes it before returning. Returning without
     * the matching end call would leave the composer's groups unbalanced.
     */
    fun composedModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        when (kind) {
            2 -> {
                composer.startReplaceableGroup(359872873)
                // Kinds 2 and 3 differ only in which insets of the holder are padded: navigation
                // bars here, status bars in kind 3.
                val holder = WindowInsetsHolder.current(composer)
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(holder)
                var value = composer.rememberedValue()
                // The padding modifier is rebuilt only when the holder changed or nothing was
                // stored yet (Composer.Empty). Otherwise the remembered instance is returned again
                // on recomposition.
                if (changed || value === empty) {
                    value = InsetsPaddingModifier(holder.navigationBars)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                val result = value as InsetsPaddingModifier
                composer.endReplaceableGroup()
                return result
            }
            3 -> {
                composer.startReplaceableGroup(359872873)
                val holder = WindowInsetsHolder.current(composer)
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(holder)
                var value = composer.rememberedValue()
                if (changed || value === empty) {
                    value = InsetsPaddingModifier(holder.statusBars)
                    composer.updateRememberedValue(value)
                }
                composer.endReplaceableGroup()
                val result = value as InsetsPaddingModifier
                composer.endReplaceableGroup()
                return result
            }
            6 -> { // Conditional
                composer.startReplaceableGroup(1964721376)
                // The minimum touch size modifier is returned only when the material enforcement
                // local is true. Otherwise the plain Modifier adds nothing.
                val result = if (composer.consume(LocalMinimumInteractiveComponentEnforcement)) {
                    MinimumInteractiveComponentSizeModifier(minimumInteractiveComponentSize)
                } else {
                    Modifier
                }
                composer.endReplaceableGroup()
                return result
            }
            else -> { // ThemeModifier
                composer.startReplaceableGroup(279503903)
                // Applies the same rule as kind 6, but reads the material3 local and builds the
                // material3 modifier.
                val result = if (composer.consume(androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement)) {
                    androidx.compose.material3.MinimumInteractiveComponentSizeModifier(
                        androidx.compose.material3.minimumInteractiveComponentSize
                    )
                } else {
                    Modifier
                }
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    /**
     * Each kind performs one fixed edit on the slot writer or the applier. Kind 14, and any other
     * kind that reaches this method, calls ensureStarted(0).
     */
    fun applyAction(applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager) {
        when (kind) {
            8 -> {
                // positionToParentOf runs before endGroup, so it sees the writer while the current
                // group is still open.
                positionToParentOf(slots, applier, 0)
                slots.endGroup()
            }
            // Throws ClassCastException if the applier's current node does not implement
            // ComposeNodeLifecycleCallback.
            9 -> (applier.current as ComposeNodeLifecycleCallback).onReuse()
            10 -> slots.endGroup()
            11 -> slots.removeCurrentGroup(rememberManager)
            12 -> slots.reset()
            13 -> slots.skipToGroupEnd()
            else -> slots.ensureStarted(0)
        }
    }

    /**
     * Draws a single text line. When the changed flags masked with 81 equal 16 and skipping is
     * allowed, the previous content is kept instead.
     */
    fun buttonContent(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (kind == 15) { // OptimizeButton
            MaterialText.text(
                "Optimize Images", null, Color(0UL), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131070
            )
        } else { // SkipButton
            // The label comes from resources, so it follows the device locale. It is drawn white
            // in the button style of the current LocalTypography.
            val text = ComposeUtils.stringResource(R.string.common_skip, composer)
            Material3Text.text(
                text, null, Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(LocalTypography).button, composer, 384, 0, 65530
            )
        }
    }

    fun listItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kind 16 stacks a 50 dp spacer, three legend lines and a list filled by
        // DebugComposables.sizeListContent. The size limits in the legend are display text only,
        // and nothing here compares sizes.
        if (kind == 16) { // SizeLegendItem
            ComposeUtils.spacer(Modifier.height(50.dp), composer, 6)
            MaterialText.text(
                "Red: Size >= 3.5Mb", null, Color.Red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer.consume(LocalTypography).h5, composer, 390, 0, 65530
            )
            // The orange colour is read once so that the third line can reuse it at 60 percent
            // alpha.
            val orange = AppColors.Orange
            MaterialText.text(
                "Orange: Size >= 1Mb", null, orange, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer.consume(LocalTypography).h5, composer, 6, 0, 65530
            )
            MaterialText.text(
                "LightOrange: Resolution > AspectRatio", null, orange.copy(alpha = 0.6f), 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).h5, composer, 6, 0, 65530
            )
            ComposeWidgets.itemList(
                PlatformModifiers.listModifier, null, false, null, null, null, null, null,
                DebugComposables.sizeListContent, composer, 805306374, 510
            )
        } else { // DuplicateIdItem
            MaterialText.text(
                "Duplicate Id:", null, Color.Red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(LocalTypography).h4, composer, 390, 0, 65530
            )
        }
    }
}
