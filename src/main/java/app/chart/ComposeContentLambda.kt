/*
 * Holds the content bodies of three composable lambdas, chosen by kind, each run under a skip
 * check with optional trace markers. Kind 0 derives two 0-or-1 floats from whether the
 * transition's states equal third, and turns them into an animation. It remembers a
 * StateObserverLambda that applies that animation as alpha, then emits a box node whose content is
 * called with third. Kind 1 emits a weighted, padded box around a menu slot, and the remaining
 * kind lays out a full-width card whose body is an UpdateDialogContent built from the four stored
 * values. Node emission follows a fixed order: create or reuse the node; set the policy, locals,
 * key hash and modifier; run the content; then end the node.
 */
package app.chart

import app.compose.updateCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.ComposeBridge
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import app.ui.chart.CardCompose
import app.cardstyle.CardStyles
import app.layout.RowItemScope
import app.material.MenuPadding
import app.transition.Converters
import app.transition.FiniteSpec
import app.transition.StateTransition
import app.transition.TransitionAnimations
import com.oblatia.app.ui.viewmodel.UpdateViewModel

class ComposeContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The low bits of i drive skipping: when i and 3 equals 2 and the composer is skipping, the
     * whole body is skipped. So i of 2 or 6 skips, while 1 or 3 always runs.
     */
    override fun invoke(composer: Composer, i: Int) {
        val alignment = Alignment.TopStart
        val unchangedProp = Modifier
        when (kind) {
            0 -> {
                if ((i and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1426421288, i, -1, "androidx.compose.animation.Crossfade.<anonymous>.<anonymous> (Crossfade.kt:127)")
                    }
                    // In this kind, first, second, third and fourth are read as the transition,
                    // the animation spec, the value compared with the transition states, and the
                    // content.
                    val transition = first as StateTransition
                    val layoutFn = AnimationSpecLambda(second as FiniteSpec, 2)

                    val converter = Converters.floatConverter
                    val targetState = transition.currentState()
                    // Each fraction is computed inside its own replace group, and both groups use
                    // the same key. Every start must be closed by endReplaceGroup before the next
                    // group opens.
                    composer.startReplaceGroup(-438678252)
                    if (isTraceInProgress()) {
                        traceEventStart(-438678252, 0, -1, "androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:129)")
                    }
                    // 1.0 when the transition's current state equals third, otherwise 0.0. The
                    // next group computes the second value the same way from targetState, and both
                    // go to createAnimation in that order.
                    val endFraction = if (targetState == third) 1.0f else 0.0f
                    if (isTraceInProgress()) traceEventEnd()
                    composer.endReplaceGroup()

                    val settledState = transition.targetState()
                    composer.startReplaceGroup(-438678252)
                    if (isTraceInProgress()) {
                        traceEventStart(-438678252, 0, -1, "androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:129)")
                    }
                    val settledFraction = if (settledState == third) 1.0f else 0.0f
                    if (isTraceInProgress()) traceEventEnd()
                    composer.endReplaceGroup()

                    // The spec comes from invoking the AnimationSpecLambda built above on the
                    // transition's current segment.
                    val computed = TransitionAnimations.createAnimation(
                        transition, endFraction, settledFraction,
                        layoutFn.invoke(transition.segment(), composer, 0) as FiniteSpec,
                        converter, composer, 0,
                    )
                    // The observer lambda is rebuilt only when the animation state object changed
                    // or nothing has been remembered yet; otherwise recompositions reuse the same
                    // instance. StateObserverLambda kind 0 applies the state's value as alpha.
                    val endFunc = composer.changed(computed)
                    var endLambda = composer.rememberedValue()
                    if (endFunc || endLambda === Composer.Empty) {
                        endLambda = StateObserverLambda(computed, 0)
                        composer.updateRememberedValue(endLambda)
                    }
                    val endModifier = androidx.compose.ui.graphics.a_2.n(unchangedProp, endLambda as (Any?) -> Any?)
                    val content = fourth as (Any?, Composer, Int) -> Unit
                    val measureMeta = ComposeBridge.boxMeasurePolicy(alignment, false)
                    val keyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val combined = composer.currentCompositionLocalMap
                    val resolvedModifier = ComposeBridge.materializeModifier(composer, endModifier)
                    val factory = ComposeBridge.CONSTRUCTOR
                    // Node operations need the expected applier type; otherwise invalidApplier is
                    // called before anything is emitted.
                    if (composer.applier !is Applier<*>) ComposeBridge.invalidApplier()
                    composer.startReusableNode()
                    // During insertion a new node is created from the factory; on recomposition
                    // the existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val node = composer
                    Updater<Any>(node).set(measureMeta, ComposeBridge.SET_MEASURE_POLICY)
                    Updater<Any>(node).set(combined, ComposeBridge.SET_LOCALS)
                    val nodeFn = ComposeBridge.SET_KEY_HASH
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash.
                    if (node.inserting || node.rememberedValue() != keyHash) {
                        updateCompositeKeyHash(keyHash, node, keyHash, nodeFn)
                    }
                    Updater<Any>(node).set(resolvedModifier, ComposeBridge.SET_MODIFIER)
                    // The content is called with third, the same value the fractions above were
                    // compared against.
                    content.invoke(third, composer, 0)
                    // Closes the node opened by startReusableNode; everything the content emits
                    // lies between the two calls.
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((i and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1728894036, i, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous> (Menu.kt:483)")
                    }
                    // horizontal padding only on the sides that have an icon
                    val finalModifier = androidx.compose.foundation.layout.b_2.q(
                        RowItemScope.weight(first as RowItemScope, 1.0f),
                        if (second != null) MenuPadding.horizontal else 0f,
                        0.0f,
                        if (third != null) MenuPadding.horizontal else 0f,
                        0.0f,
                        10,
                    )
                    // fourth is the menu slot content, emitted inside the box with no arguments.
                    // first is the row scope, and second and third matter only through their null
                    // checks, which choose the padding.
                    val slotContent = fourth as (Composer, Int) -> Unit
                    val measureMeta = ComposeBridge.boxMeasurePolicy(alignment, false)
                    val keyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val combined = composer.currentCompositionLocalMap
                    val resolvedModifier = ComposeBridge.materializeModifier(composer, finalModifier)
                    val factory = ComposeBridge.CONSTRUCTOR
                    if (composer.applier !is Applier<*>) ComposeBridge.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val node = composer
                    Updater<Any>(node).set(measureMeta, ComposeBridge.SET_MEASURE_POLICY)
                    Updater<Any>(node).set(combined, ComposeBridge.SET_LOCALS)
                    val nodeFn = ComposeBridge.SET_KEY_HASH
                    if (node.inserting || node.rememberedValue() != keyHash) {
                        updateCompositeKeyHash(keyHash, node, keyHash, nodeFn)
                    }
                    Updater<Any>(node).set(resolvedModifier, ComposeBridge.SET_MODIFIER)
                    slotContent.invoke(composer, 0)
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This kind masks i with 0xb rather than 3, so bit 3 counts too: i of 10 runs even
                // while the composer is skipping, whereas a mask of 3 would reduce it to 2.
                if ((i and 0xb) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2092791372, i, -1, "com.oblatia.app.ui.screen.UpdateDialog.<anonymous> (UpdateDialog.kt:51)")
                    }
                    // The four stored values are cast to the dialog's body callback, two states
                    // and the view model, and passed unchanged to UpdateDialogContent.
                    val body = first as () -> Unit
                    val modifiedFlagState = second as State<*>
                    val isProcessingState = third as State<*>
                    val viewModel = fourth as UpdateViewModel
                    // The card fills the width with 16 dp padding, leaves its second, third and
                    // fifth parameters null, and wraps its body in a tracked composableLambda
                    // under a fixed key.
                    CardCompose.CardContainer(
                        unchangedProp.fillMaxWidth().padding(Dp(16f)),
                        null,
                        null,
                        CardStyles.elevation(8, 6, 62),
                        null,
                        composableLambda(
                            composer,
                            -1959358334,
                            true,
                            UpdateDialogContent(body, modifiedFlagState, isProcessingState, viewModel, 4),
                        ),
                        composer,
                        196614, 22,
                    )
                    // Ends the trace section only when tracing is active, matching the conditional
                    // start above.
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
