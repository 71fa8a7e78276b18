/*
 * Emits the body of the excluded-apps statistics card when invoked with a ColumnScope, a Composer
 * and a changed int, driving the Composer directly instead of calling Column and Row. The layout
 * is an outer column padded by 16.dp holding a header row with an info icon and bold title, a
 * 12.dp spacer, and a counts row of three stat items. Each node is opened, created or reused,
 * filled through Updater with ComposeBridge setters, and closed with endNode in nesting order.
 * minLines and maxLines show as app counts, and the modifier field must be the list whose size is
 * the total.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oblatia.app.R

/**
 * 排除统计卡片（ExcludedAppsScreen 的 StatsCard 内容，从 ContentLambda 的 kind ≠ 0 移来）：
 * minLines、maxLines 为系统应用数和用户应用数，modifier 为排除的应用列表。
 */
class StatsCardContentLambda(
    val minLines: Int,
    val maxLines: Int,
    val modifier: Any?
) : (Any?, Any?, Any?) -> Any? {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both locals name the Modifier companion, which shadows the modifier field inside this
        // method, so every chain below starts from the empty modifier.
        val companion = Modifier
        val modifier: Modifier = companion
        run {
                // A wrong argument type makes these casts throw before anything is emitted; the
                // scope itself is not used afterwards.
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips the whole body when the changed bits report nothing new and the composer
                // allows skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    // Skipping keeps the group's previous output, so no node is touched and no
                    // trace event is started.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -873066274, changed, -1,
                            "com.oblatia.app.ui.screens.StatsCard.<anonymous> (ExcludedAppsScreen.kt:166)"
                        )
                    }
                    // modifier here is still the companion local, not the field; the field is read
                    // as the stats list below.
                    val padded = modifier.padding(Dp(16f))
                    // A null or non-List field makes this cast throw; only the list's size is
                    // used.
                    val stats = this.modifier as List<*>

                    // Outer column
                    val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // These four values are gathered before the node opens and are written into it
                    // only after createNode or useNode.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposeBridge.materializeModifier(composer, padded)
                    val factory = ComposeBridge.CONSTRUCTOR
                    // Each node follows the same sequence: check the applier, start a reusable
                    // node, create it when inserting or reuse it otherwise, then set policy,
                    // locals, hash and modifier.
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    // Every startReusableNode here is matched by one endNode: each row closes
                    // itself, and the last endNode closes this column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a value only when inserting or when it differs from the
                    // remembered one, so an unchanged policy, locals or modifier costs nothing on
                    // recomposition.
                    val columnUpdater = Updater<Any>(composer)
                    val setMeasurePolicy = ComposeBridge.SET_MEASURE_POLICY
                    columnUpdater.set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeBridge.SET_LOCALS
                    columnUpdater.set(columnLocals, setLocals)
                    val setHash = ComposeBridge.SET_KEY_HASH
                    // The compound hash is rewritten only on insert or when the remembered one
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        // Passes the hash as both the remembered value and the argument to
                        // setHash, so the next comparison above finds it equal and skips this
                        // call.
                        updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = ComposeBridge.SET_MODIFIER
                    columnUpdater.set(columnModifier, setModifier)

                    // Header row: icon and title
                    val rowModifier = modifier.fillMaxWidth()
                    val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposeBridge.materializeModifier(composer, rowModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // initNode performs the same policy and locals sets as the column and returns
                    // the composer it was given, so rowComposer and composer are one object.
                    val rowComposer = initNode(composer, rowPolicy, setMeasurePolicy, rowLocals, setLocals)
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowHash) {
                        updateCompositeKeyHash(rowHash, rowComposer, rowHash, setHash)
                    }
                    Updater<Any>(rowComposer).set(rowMaterialized, setModifier)
                    // defaults 4 sets bit 2, so the null modifier is replaced by Modifier; bit 8
                    // is clear, so the packed onPrimaryContainer colour is used as the tint. No
                    // content description is given.
                    icon(Icons.Default.Info, null, null, ComposeBridge.colorScheme(composer).onPrimaryContainer.value.toLong(), composer, 48, 4)
                    val title = ComposeBridge.stringResource(R.string.exclusion_stats_info, composer)
                    // spPacked(16) puts unit type 1 in the high word, which packedTextUnit turns
                    // back into 16.sp.
                    val fontSize = spPacked(16)
                    val fontWeight = FontWeight.Bold
                    text(
                        title, null, ComposeBridge.colorScheme(composer).onPrimaryContainer.value.toLong(), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199680, 0, 131026
                    )
                    // Closes the header row, so the spacer that follows sits in the column between
                    // the two rows.
                    composer.endNode()

                    // Counts row
                    callComposable(composer) { Spacer(companion.height(12.dp)) }
                    // This chain starts from companion directly rather than the modifier local;
                    // both are the empty Modifier.
                    val spacedModifier = companion.fillMaxWidth()
                    val countsPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.SpaceAround, Alignment.Top, composer, 6)
                    val countsHash = composer.compoundKeyHash
                    val countsLocals = composer.currentCompositionLocalMap
                    val countsModifier = ComposeBridge.materializeModifier(composer, spacedModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val countsComposer = initNode(composer, countsPolicy, setMeasurePolicy, countsLocals, setLocals)
                    if (countsComposer.inserting || countsComposer.rememberedValue() != countsHash) {
                        updateCompositeKeyHash(countsHash, countsComposer, countsHash, setHash)
                    }
                    Updater<Any>(countsComposer).set(countsModifier, setModifier)
                    // minLines and maxLines are displayed as the two app counts, while the total
                    // is stats.size rather than their sum.
                    statItem(
                        ComposeBridge.stringResource(R.string.system_apps, composer), minLines,
                        ComposeBridge.colorScheme(composer).onPrimaryContainer.value.toLong(), composer, 0
                    )
                    statItem(
                        ComposeBridge.stringResource(R.string.user_apps, composer), maxLines,
                        ComposeBridge.colorScheme(composer).onPrimaryContainer.value.toLong(), composer, 0
                    )
                    statItem(
                        ComposeBridge.stringResource(R.string.total_count, composer), stats.size,
                        ComposeBridge.colorScheme(composer).onPrimaryContainer.value.toLong(), composer, 0
                    )
                    // The first endNode closes the counts row and the second closes the outer
                    // column, matching the two nodes still open.
                    composer.endNode()
                    composer.endNode()
                    // Checked again rather than remembered, so an end event is emitted only when
                    // tracing is on at this point.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
        }
        // Returns Unit as Any? to satisfy the three-argument function type; the result carries no
        // data.
        return Unit
    }
}

/** 统计卡片中的一项：数量在上，标签在下 */
private fun statItem(label: String, count: Int, color: Long, composer: Composer, changed: Int) = callComposable(composer) {
    // The count sits above the label, both centred and in the given packed colour; the count is
    // shown with plain toString, so 1234 appears as "1234" with no grouping.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(count.toString(), color = Color(color.toULong()), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(label, color = Color(color.toULong()), fontSize = 12.sp)
    }
}
