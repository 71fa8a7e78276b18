/*
 * For kind 0 this builds the composed body of the line-height modifier named in its trace label.
 * It measures one and then two lines of a sample string with the current style, density and font
 * resolver. The gap between the two heights becomes the per-line height, and the result is a
 * Modifier bounded between minLines and maxLines lines. Each intermediate result sits in the
 * composer's remembered slots and is recomputed only when its inputs change. Any other kind passes
 * all three arguments on to StatsCardContentLambda.
 */
package app.compose

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeBridge
import app.compose.icon
import app.compose.initNode
import app.compose.text
import app.compose.updateCompositeKeyHash
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import com.oblatia.app.R
import app.compose.m1_2

/**
 * A minLines of 1 means no lower bound, and a maxLines of Int.MAX_VALUE means no upper bound. In
 * kind 0 the modifier field is read as the m1.h0_2 text style; otherwise it is only passed on.
 */
class ContentLambda(
    val minLines: Int,
    val maxLines: Int,
    val modifier: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companion = Modifier
        // The returned chain starts from the bare Modifier companion, not from p1. It is returned
        // unchanged when neither bound applies.
        var modifier: Modifier = companion
        return when (kind) {
            0 -> {
                p1 as Modifier
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Both branches below must reach endReplaceGroup exactly once, or this replace
                // group is left unbalanced in the composer.
                composer.startReplaceGroup(408240218)
                if (isTraceInProgress()) {
                    traceEventStart(
                        408240218, changed, -1,
                        "androidx.compose.foundation.text.heightInLines.<anonymous> (HeightInLinesModifier.kt:59)"
                    )
                }
                // This call gets both counts before the early exit, so it runs even when no bounds
                // are applied.
                t4.c_2.B0(minLines, maxLines)
                if (minLines == 1 && maxLines == Int.MAX_VALUE) {
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.endReplaceGroup()
                } else {
                    val density = composer.consume(LocalDensity)
                    val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    val style = this.modifier as m1.h0_2
                    // The code uses or rather than || so that every composer.changed call runs.
                    // Each one records its argument in the composition, and skipping one would
                    // shift the slots that later calls read.
                    val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
                    // The four remembered values are always read in the same order: resolved
                    // style, typeface state, one-line height, two-line height. Reordering them, or
                    // skipping a block on some passes, would mismatch the slots on recomposition.
                    var resolvedStyle = composer.rememberedValue()
                    if (styleChanged || resolvedStyle === Composer.Empty) {
                        resolvedStyle = o3.l0_2.c0(style, layoutDirection)
                        composer.updateRememberedValue(resolvedStyle)
                    }
                    val resolved = resolvedStyle as m1.h0_2
                    val resolverChanged = composer.changed(fontFamilyResolver) or composer.changed(resolved)
                    var typeface = composer.rememberedValue()
                    if (resolverChanged || typeface === Composer.Empty) {
                        // If weight, font style or synthesis is missing, it falls back to
                        // r1.n_2.c, 0 or 1 before the resolver is called.
                        val spanStyle = resolved.a
                        val fontFamily = spanStyle.f
                        val weight = spanStyle.c
                        val fontWeight = if (weight == null) r1.n_2.c else weight
                        val fontStyle = spanStyle.d
                        val styleValue = if (fontStyle != null) fontStyle.a else 0
                        val synthesis = spanStyle.e
                        val synthesisValue = if (synthesis != null) synthesis.a else 1
                        typeface = (fontFamilyResolver as r1.h_2).b(fontFamily, fontWeight, styleValue, synthesisValue)
                        composer.updateRememberedValue(typeface)
                    }
                    // Because the typeface is read as a State value during composition, a new
                    // resolved typeface marks both height caches as changed through
                    // composer.changed.
                    val typefaceState = typeface as State<*>
                    val typefaceValue = typefaceState.value
                    val inputsChanged = composer.changed(density) or composer.changed(fontFamilyResolver) or
                        composer.changed(style) or composer.changed(layoutDirection)
                    val firstChanged = composer.changed(typefaceValue) or inputsChanged
                    var firstLineHeight = composer.rememberedValue()
                    if (firstChanged || firstLineHeight === Composer.Empty) {
                        // y1.j_2.b turns each measurement into the Int that is stored. The first
                        // measurement uses the m1_2.a sample with 1, and the second joins two
                        // copies with a newline and passes 2.
                        firstLineHeight = y1.j_2.b(m1_2.a(resolved, density, fontFamilyResolver, m1_2.a, 1))
                        composer.updateRememberedValue(firstLineHeight)
                    }
                    val oneLineHeight = (firstLineHeight as Number).toInt()
                    val secondTypefaceValue = typefaceState.value
                    val densityChanged = composer.changed(density) or composer.changed(fontFamilyResolver)
                    val secondChanged = composer.changed(style) or densityChanged or
                        composer.changed(layoutDirection) or composer.changed(secondTypefaceValue)
                    var twoLinesHeight = composer.rememberedValue()
                    if (secondChanged || twoLinesHeight === Composer.Empty) {
                        val sample = m1_2.a
                        twoLinesHeight = y1.j_2.b(m1_2.a(resolved, density, fontFamilyResolver, sample + "\n" + sample, 2))
                        composer.updateRememberedValue(twoLinesHeight)
                    }
                    // Height added by each extra line
                    val lineHeight = (twoLinesHeight as Number).toInt() - oneLineHeight
                    // Example: a one-line height of 20 and a two-line height of 36 give a
                    // lineHeight of 16. minLines 3 then gives (3 - 1) * 16 + 20 = 52, and maxLines
                    // 5 gives 84.
                    val minHeight: Int? = if (minLines == 1) null else (minLines - 1) * lineHeight + oneLineHeight
                    val maxHeight: Int? =
                        if (maxLines != Int.MAX_VALUE) (maxLines - 1) * lineHeight + oneLineHeight else null
                    // An absent bound is passed as Float.NaN. A present bound goes through
                    // density.l0 first.
                    modifier = androidx.compose.foundation.layout.c_2.h(
                        modifier,
                        if (minHeight != null) density.l0(minHeight) else Float.NaN,
                        if (maxHeight != null) density.l0(maxHeight) else Float.NaN
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.endReplaceGroup()
                }
                modifier
            }
            else -> StatsCardContentLambda(minLines, maxLines, this.modifier).invoke(p1, p2, p3)
        }
    }
}
