/*
 * Implements a card body as a Function3 of ColumnScope, Composer and an integer of change flags,
 * working on the Composer directly instead of calling Column and Text. firstArg and secondArg must
 * be Strings. They become a bold titleMedium title and a bodyMedium text below it, inside one
 * column node with 16 dp padding, 8 dp spacing and start alignment. Node setup and tracing go
 * through ComposeBridge and the runtime's Composer calls.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.compose.ComposeBridge
import app.compose.text
import app.compose.updateCompositeKeyHash
import kotlin.jvm.internal.Intrinsics

/** Content of InfoCard (DebugScalingFactorScreen.kt): the title above the summary. Kind 8 of app.chart3.ComposeLambda. */
class InfoCardContent(private val firstArg: Any?, private val secondArg: Any?) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        val horizontalAlignment = Alignment.Start
        val modifierCompanion = Modifier
        // The body is skipped only when the flags masked with 0x51 equal 16 and the composer
        // reports skipping. Otherwise it runs, including on recomposition.
        if (!((i and 0x51) == 16 && composer.skipping)) {
            // Trace events are recorded only while tracing is active, and each traceEventStart
            // here is matched by a traceEventEnd before the method returns.
            if (isTraceInProgress()) {
                traceEventStart(-891807168, i, -1, "com.oblatia.app.ui.debug.InfoCard.<anonymous> (DebugScalingFactorScreen.kt:198)")
            }
            val paddedModifier = modifierCompanion.padding(Dp(16f))
            val spacing = Arrangement.spacedBy(Dp(8f))
            // Both arguments are cast to String, so any other argument fails the cast when the
            // card composes.
            val title = firstArg as String
            // Title above insight, with 16 of padding and 8 of spacing between children.
            val insight = secondArg as String
            // The measure policy is built before the node starts and is then stored on the node
            // through SET_MEASURE_POLICY below.
            val columnPolicy = ComposeBridge.columnMeasurePolicy(spacing, horizontalAlignment, composer, 6)
            val currentCompositeKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifierMaterialize = ComposeBridge.materializeModifier(composer, paddedModifier)
            val nodeFactory = ComposeBridge.CONSTRUCTOR
            val applier = composer.applier
            // Any applier that is not an Applier goes to ComposeBridge.invalidApplier before a
            // node is emitted.
            if (applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            // Between startReusableNode and endNode, the column node is created on first insertion
            // or reused on recomposition. The two texts are emitted in between as its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val columnComposer = composer
            // Updater.set writes a value only on insertion or when it differs from the last one
            // written, so unchanged locals and modifiers leave the node untouched.
            Updater<Any>(columnComposer).set(columnPolicy, ComposeBridge.SET_MEASURE_POLICY)
            Updater<Any>(columnComposer).set(currentCompositionLocalMap, ComposeBridge.SET_LOCALS)
            val setKeyHash = ComposeBridge.SET_KEY_HASH
            // The composite key hash is rewritten only on insertion or when the remembered value
            // differs from the current hash.
            if (columnComposer.inserting || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updateCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash)
            }
            Updater<Any>(columnComposer).set(modifierMaterialize, ComposeBridge.SET_MODIFIER)
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            // Typography is read from the theme once for each text, each read wrapped in its own
            // trace event.
            val typography = ComposeBridge.typography(composer)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val titleMedium = typography.titleMedium
            val fontWeight = FontWeight.Bold
            // The title gets FontWeight.Bold on top of titleMedium, while the text below uses
            // bodyMedium with no weight override.
            text(title, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 196608, 0, 65502)
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography2 = ComposeBridge.typography(composer)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            text(insight, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography2.bodyMedium, composer, 0, 0, 65534)
            // Closes the node opened by startReusableNode; without it the composer's groups would
            // be unbalanced.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the composer jumps past this group and the column and texts emitted
            // earlier stay as they were.
            composer.skipToGroupEnd()
        }
    }
}
