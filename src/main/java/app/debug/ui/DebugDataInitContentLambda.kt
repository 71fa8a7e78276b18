/*
 * Composable body lambda for the debug data-init screen, with two bodies picked by the stage
 * field. Stage 0 emits a row node holding two buttons, each wired to a DebugDataInitButtonLambda
 * that launches the load or the launch work in scope. Stage 1 takes the surrounding PaddingValues
 * and passes state, scope and viewModel on through DispatchLambda. The constructor that runs fixes
 * the stage, so argument order at construction decides the body. Both bodies check Compose's
 * changed bits first and skip the whole group when those bits and the composer allow it.
 */
package app.debug.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import app.ui.dispatch.DispatchLambda
import com.oblatia.app.ui.debug.DebugDataInitViewModel
import kotlinx.coroutines.CoroutineScope

public class DebugDataInitContentLambda : Function3<Any?, Composer, Int, Unit> {
    private final val scope: CoroutineScope
    private final val viewModel: DebugDataInitViewModel
    private final val state: State<DebugDataInitUiState>
    /**
     * 0 from the (scope, viewModel, state) constructor and 1 from the (state, scope, viewModel)
     * one; invoke treats any nonzero value like 1.
     */
    private final val stage: Int

    public constructor(scope: CoroutineScope, viewModel: DebugDataInitViewModel, state: State<DebugDataInitUiState>) {
        stage = 0
        this.scope = scope
        this.viewModel = viewModel
        this.state = state
    }

    public constructor(state: State<DebugDataInitUiState>, scope: CoroutineScope, viewModel: DebugDataInitViewModel) {
        stage = 1
        this.state = state
        this.scope = scope
        this.viewModel = viewModel
    }

    public override fun invoke(value1: Any?, composer: Composer, changedFlags: Int) {
        var changed = changedFlags
        if (stage == 0) {
            val it = value1 as LazyItemScope
            val composer1 = composer
            var changedBits = changed
            // Skips only when the masked bits equal 16 and the composer is skipping: flags of 16
            // skip, while 17 stays 17 after masking and forces the body to run.
            if ((changedBits and 0x51) != 16 || !composer1.skipping) {
                // Start and end of tracing are guarded by the same check, so they stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1464089619, changedBits, -1, "com.oblatia.app.ui.debug.DebugDataInitScreen.<anonymous>.<anonymous>.<anonymous> (DebugDataInitScreen.kt:125)")
                }
                // Row holding the two action buttons
                val rememberedValue = androidx.compose.foundation.layout.c_2.f(Modifier)
                val arrangement = q.i_2.h(8f)
                val rowMeasure = q.s0_2.a(arrangement, a0.s_2.E, composer1, 6)
                val compositeKey = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0)
                val localMap: CompositionLocalMap = composer1.currentCompositionLocalMap
                val composedModifier = j4.a_2.r0(composer1, rememberedValue)
                val factory = h1.f_2.b
                // The node is emitted by hand: the applier is checked, a new node is created on
                // first insertion or the existing one is reused, and endNode below must close it
                // or the composer's node nesting is left open.
                if (composer1.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer1.startReusableNode()
                if (composer1.inserting) {
                    composer1.createNode(factory)
                } else {
                    composer1.useNode()
                }
                val nodeComposer = Updater.constructor_impl(composer1)
                Updater.set_impl_2(nodeComposer, rowMeasure, h1.f_2.e)
                Updater.set_impl_2(nodeComposer, localMap, h1.f_2.d)
                val setCompositeKeyHash = h1.f_2.f
                // The composite key hash is written only on insertion or when the remembered value
                // differs, so an unchanged key costs no write on recomposition.
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKey) {
                    j0.a_2.v(compositeKey, nodeComposer, compositeKey, setCompositeKeyHash)
                }
                Updater.set_impl_2(nodeComposer, composedModifier, h1.f_2.c)
                val rowScope = q.w0_2.a
                // Both buttons are enabled only while state.value.isLoading is false, and reading
                // state.value here makes this group recompose when that state changes. This first
                // button uses branch 0, which launches the init load.
                t4.a_2.e(DebugDataInitButtonLambda(scope, viewModel, 0), q.v0_2.a(rowScope, 1.0f), !state.value.isLoading, null, null, null, null, null, null, DebugDataInitButtonContents.initLabel, composer1, 0x30000000, 504);
                // The second button also takes a value built from colorScheme.w, which is read
                // from the composition locals through composer.consume.
                val colorScheme = composer1.consume(g0.a1_2.a) as g0.z0_2
                // Branch 1 starts the launch path instead of the load.
                t4.a_2.e(DebugDataInitButtonLambda(scope, viewModel, 1), q.v0_2.a(rowScope, 1.0f), !state.value.isLoading, null, g0.a0_2.a(colorScheme.w, 0L, 0L, composer1, 0, 14), null, null, null, null, DebugDataInitButtonContents.launchLabel, composer1, 0x30000000, 488)
                composer1.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer1.skipToGroupEnd()
            }
        } else {
            val it = value1 as PaddingValues
            val composer2 = composer
            var changedBits = changed
            // When the PaddingValues bits are unset, composer.changed decides them: 4 if the
            // padding differs from the last composition, 2 if it is the same.
            if ((changedBits and 0xe) == 0) {
                changedBits = changedBits or if (composer2.changed(it)) 4 else 2
            }
            // With flags of 16 and unchanged padding the bits become 18, and 18 masked by 0x5b
            // stays 18, so a skipping composer skips. Changed padding gives 20, which masks to 16,
            // so the body runs.
            if ((changedBits and 0x5b) != 18 || !composer2.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-370333151, changedBits, -1, "com.oblatia.app.ui.debug.DebugDataInitScreen.<anonymous> (DebugDataInitScreen.kt:40)")
                }
                // The modifier is built from the incoming PaddingValues, so a new padding changes
                // what is passed below.
                val rememberedValue = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.c, it)
                // state, scope and viewModel reach the content only through DispatchLambda, with
                // 22 as its last argument.
                t4.c_2.f(androidx.compose.foundation.layout.b_2.n(rememberedValue, 16f), null, null, false, q.i_2.h(16f), null, null, false, DispatchLambda(state, scope, viewModel, 22), composer2, 24576, 238)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer2.skipToGroupEnd()
            }
        }
    }
}
