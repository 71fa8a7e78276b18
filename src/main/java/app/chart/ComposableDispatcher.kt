/*
 * Bundles the arguments of one of four composable calls into a single two-argument function
 * object, so the call can be replayed with a fresh Composer. The private constructor keeps a kind
 * tag, six untyped slots and two flag integers. Each public constructor writes its parameters into
 * those slots in its own order. invoke reads them back by kind and casts each slot to the type the
 * target expects.
 */
package app.chart

import app.compose.ComposeBridge
import androidx.compose.runtime.Composer
import app.animation.TransitionContent
import app.border.StrokeSpec
import app.ui.chart.CardCompose
import app.graphics.ChartLayout
import app.layout.ChartConfig
import app.material.CardColorSet
import app.material.CardElevationSet
import app.material.ChartCanvas
import app.ui.composables3.CategoryScreens
import app.transition.StateTransition
import app.ui.CardElevation2
import app.ui.UiModifier

// Re-invokes one of four composables on recomposition; kind picks which one.
class ComposableDispatcher private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val primaryFlags: Int,
    val secondaryFlags: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Kind 2: the leading Int lands in primaryFlags and changed lands in secondaryFlags, and
     * invoke passes them to DrawBars with that same split.
     */
    constructor(
        value: Int,
        first: (Composer, Int) -> Unit,
        second: (Any?, Composer, Int) -> Unit,
        third: (Composer, Int) -> Unit,
        fourth: (Composer, Int) -> Unit,
        config: ChartConfig,
        sixth: (Composer, Int) -> Unit,
        changed: Int,
    ) : this(2, first, second, third, fourth, config, sixth, value, changed)

    /**
     * Kind 3 fills the slots out of parameter order (modifier goes to second, onSelect to third,
     * secondList to fourth), and the else branch of invoke undoes that mapping.
     */
    constructor(
        firstList: List<*>,
        secondList: List<*>,
        text: String,
        thirdList: List<*>,
        onSelect: (Any?) -> Unit,
        modifier: UiModifier,
        changed: Int,
        defaults: Int,
    ) : this(3, firstList, modifier, onSelect, secondList, text, thirdList, changed, defaults)

    constructor(
        modifier: UiModifier,
        layout: ChartLayout,
        colors: CardColorSet,
        elevation: CardElevationSet,
        stroke: StrokeSpec,
        content: (Any?, Composer, Int) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(1, layout, modifier, colors, elevation, stroke, content, changed, defaults)

    /**
     * Kind 0 stores alignment in fifth and secondCallback in fourth, so invoke passes fifth before
     * fourth to keep the callee's argument order.
     */
    constructor(
        transition: StateTransition,
        modifier: UiModifier,
        firstCallback: (Any?) -> Unit,
        alignment: CardElevation2,
        secondCallback: (Any?) -> Unit,
        content: (Any?, Any?, Composer, Int) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(0, transition, modifier, firstCallback, secondCallback, alignment, content, changed, defaults)

    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            // Setting bit 0 of the changed mask before updateChangedFlags turns, for example, 6
            // into 7. Kinds 0, 1 and 3 do this to primaryFlags and forward secondaryFlags as
            // given.
            0 -> TransitionContent.AnimationLayer(first as StateTransition, second as UiModifier, third as (Any?) -> Unit, fifth as CardElevation2, fourth as (Any?) -> Unit, sixth as (Any?, Any?, Composer, Int) -> Unit, composer, ComposeBridge.updateChangedFlags(primaryFlags or 1), secondaryFlags)
            1 -> CardCompose.CardContainer(second as UiModifier, first as ChartLayout, third as CardColorSet, fourth as CardElevationSet, fifth as StrokeSpec, sixth as (Any?, Composer, Int) -> Unit, composer, ComposeBridge.updateChangedFlags(primaryFlags or 1), secondaryFlags)
            // Unlike the other kinds, primaryFlags is passed untouched as the first argument, and
            // only secondaryFlags gets bit 0 set.
            2 -> ChartCanvas.DrawBars(primaryFlags, first as (Composer, Int) -> Unit, second as (Any?, Composer, Int) -> Unit, third as (Composer, Int) -> Unit, fourth as (Composer, Int) -> Unit, fifth as ChartConfig, sixth as (Composer, Int) -> Unit, composer, ComposeBridge.updateChangedFlags(secondaryFlags or 1))
            else -> CategoryScreens.HourlyBarChart(first as List<*>, fourth as List<*>, fifth as String, sixth as List<*>, third as (Any?) -> Unit, second as UiModifier, composer, ComposeBridge.updateChangedFlags(primaryFlags or 1), secondaryFlags)
        }
    }
}
