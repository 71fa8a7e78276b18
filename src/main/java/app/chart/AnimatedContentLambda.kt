/*
 * Builds the composable content for one state of an animated content transition. On each
 * composition it caches the transform, the exit value, a child-data object and three helper
 * lambdas in remember slots, then passes them to t4.a_2.a together with an inner content lambda.
 * composer.rememberedValue() hands out slots in call order, so the six remember reads must keep
 * the same order on every composition. The exit value and the child-data flag follow whether
 * initialState matches the transition's values, while the other cached objects are rebuilt only
 * when the instance they depend on changes.
 */
package app.chart

import app.compose.ComposeBridge
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Content lambda for one state of an animated content transition.
 *
 * @param transition the transition whose current and target states are compared with [initialState]
 * @param initialState the state this content is shown for
 * @param contentFactory builds the enter/exit transform from [stateHolder]
 * @param list the list handed on to the inner content lambda
 * @param onExit the content lambda handed on to the inner content lambda
 */
class AnimatedContentLambda(
    val transition: l.k2_2,
    val initialState: Any?,
    val contentFactory: (k.u_2) -> k.j0_2,
    val stateHolder: k.u_2,
    val list: SnapshotStateList<*>,
    val onExit: Function4<*, *, *, *, *>
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // This is Compose's changed-flag check: when bits 0–1 of changed equal 2 and the composer
        // allows skipping, the whole group is skipped and nothing below runs, including tracing.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    885640742, changed, -1,
                    "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous> (AnimatedContent.kt:757)"
                )
            }
            var rememberedValue = composer.rememberedValue()
            val stateHolder = this.stateHolder
            // The first slot holds the transform from contentFactory. It is created once, on first
            // composition, and is not rebuilt if stateHolder changes later.
            if (rememberedValue === Composer.Empty) {
                rememberedValue = contentFactory(stateHolder)
                composer.updateRememberedValue(rememberedValue)
            }
            val transform = rememberedValue as k.j0_2
            val transition = this.transition
            val currentState = transition.g().c()
            val initialState = this.initialState
            // composer.changed receives the equality result, not the state itself. The exit below
            // is therefore recomputed only when the match flips, for example from true to false
            // when the value read as currentState moves away from initialState.
            val changedState = composer.changed(currentState == initialState)
            var rememberedValue2 = composer.rememberedValue()
            if (changedState || rememberedValue2 === Composer.Empty) {
                // While transition.g().c() equals initialState, the exit is the fixed k.b1_2.b.
                // Otherwise contentFactory is called again and its b is used.
                rememberedValue2 = if (transition.g().c() == initialState) k.b1_2.b else contentFactory(stateHolder).b
                composer.updateRememberedValue(rememberedValue2)
            }
            val exit = rememberedValue2 as k.b1_2
            var rememberedValue3 = composer.rememberedValue()
            if (rememberedValue3 === Composer.Empty) {
                // This object is created once, and its b.value is overwritten on every composition
                // below. The same instance is kept while its flag tracks whether initialState
                // equals transition.h().
                rememberedValue3 = k.q_2(initialState == transition.h())
                composer.updateRememberedValue(rememberedValue3)
            }
            val childData = rememberedValue3 as k.q_2
            val enter = transform.a
            val companion = Modifier
            val changedTransform = composer.changedInstance(transform)
            var rememberedValue4 = composer.rememberedValue()
            // changedInstance compares by identity, so a new transform instance rebuilds the k.e_2
            // wrapper that feeds the layout modifier.
            if (changedTransform || rememberedValue4 === Composer.Empty) {
                rememberedValue4 = k.e_2(transform, 0)
                composer.updateRememberedValue(rememberedValue4)
            }
            val layoutModifier = androidx.compose.ui.layout.a_2.g(companion, rememberedValue4 as Function3<*, *, *, *>)
            val isTarget = initialState == transition.h()
            childData.b.value = isTarget
            // childData is chained after the layout modifier and carries the flag written to
            // b.value just above.
            val modifier = layoutModifier.then(childData)
            val transition2 = this.transition
            val changedInitial = composer.changedInstance(initialState)
            var rememberedValue5 = composer.rememberedValue()
            if (changedInitial || rememberedValue5 === Composer.Empty) {
                rememberedValue5 = k.f_2(initialState, 0)
                composer.updateRememberedValue(rememberedValue5)
            }
            val visible = rememberedValue5 as Function1<*, *>
            val changedExit = composer.changed(exit)
            var rememberedValue6 = composer.rememberedValue()
            if (changedExit || rememberedValue6 === Composer.Empty) {
                // With kind 0, DispatchLambda returns true only when both states it receives are
                // PostExit and the exit's a.d is false. It is rebuilt whenever exit changes.
                rememberedValue6 = DispatchLambda(exit, 0)
                composer.updateRememberedValue(rememberedValue6)
            }
            // The inner content lambda is remembered under a fixed group key and gives list,
            // initialState, stateHolder and onExit to k.i_2.
            t4.a_2.a(
                transition2, visible, modifier, enter, exit, rememberedValue6 as Function2<*, *, *>,
                ComposeBridge.rememberComposableLambda(
                    -616195562, true, k.i_2(list, this.initialState, this.stateHolder, onExit, 0), composer, 54
                ),
                composer, 12582912, 64
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
