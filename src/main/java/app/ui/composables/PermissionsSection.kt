/*
 * Builds a card section of permission rows by calling the Compose runtime directly through a
 * Composer. Each row pairs a title and a granted or denied status with a button. One invoke call
 * emits a padded outer column that holds a heading, then rows for usage stats, package queries,
 * notifications (only on API 33 and above), auto-start, background running and vibration. Every
 * row repeats one sequence: open a row node, open a weighted inner column, write measure policy,
 * locals, key hash and modifier, emit title and status text, close the column, then emit the
 * button. Status text and color come from that row's MutableState, so changing the state changes
 * what the next composition shows. Node starts and ends, and replaceable group starts and ends,
 * must stay balanced and in this order.
 */
package app.ui.composables

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.chart3.ContextLambda
import app.debug.ui.ComposeScreensKt
import app.debug.ui.ScreenContentLambda2
import app.graphics.canvas.Colors
import app.layout.Arrangements
import app.layout.CardScope
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.layout.RowScopeImpl
import app.layout.RowWeights
import app.nav.compose.PermissionActionLambda
import app.text.font.TextWeight
import app.ui.base.ModifierCompanion
import app.ui.chart.ButtonCompose
import app.ui.misc.Alignments
import app.ui.misc.NodeSetters
import app.ui.nodes.ComposeNodeFactories
import app.ui.screens.ComposeHelpersExtra
import app.ui.util.ComposeUtils
import app.ui2.Texts
import app.ui2.ThemeColors
import app.ui2.ThemeLocals
import com.oblatia.app.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.l_2

/**
 * Carries everything the section reads while composing. Padding is applied to the outer column.
 * There is one MutableState per permission row, whose value picks the status text and color.
 * Context goes into every row's button action. onRequest reaches only the usage-stats button
 * action, and rationaleState only the vibrate button action. Because it extends Lambda with arity
 * 3 and implements Function3 over CardScope, Composer and an Int of flags, an instance can be
 * passed wherever such a three-argument content function is expected. The CardScope argument
 * itself is never read.
 */
class PermissionsSection(
    val padding: Float,
    val usageStatsGranted: MutableState<Boolean>,
    val context: Context,
    val onRequest: () -> Unit,
    val packageQueryGranted: MutableState<Boolean>,
    val notificationGranted: MutableState<Boolean>,
    val autoStartGranted: MutableState<Boolean>,
    val backgroundRunGranted: MutableState<Boolean>,
    val vibrateGranted: MutableState<Boolean>,
    val rationaleState: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<CardScope, Composer, Int, Unit> {
    /**
     * Emits the whole section in one pass. Each startReusableNode must be matched by endNode, and
     * each startReplaceableGroup by endReplaceableGroup, in the same nesting. The composer pairs
     * them by that nesting, so moving a call across a start or an end changes which parent a child
     * lands in.
     */
    override fun invoke(card: CardScope, composer: Composer, flags: Int) {
        // When the flag test passes and the composer reports that it may skip, skipToGroupEnd
        // keeps the earlier output. Nothing below runs, so no state is read and no node is touched
        // in that pass.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace event is started only while a trace is in progress; the matching end
            // happens at the bottom of invoke under its own check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    31592184,
                    flags,
                    -1,
                    "com.oblatia.app.ui.screens.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:206)"
                )
            }
            // Every row and inner column modifier below is derived from this base instance, not
            // from paddedModifier, so the padding applies to the outer column only.
            val modifier = ModifierCompanion.instance
            val paddedModifier = b_2.n(modifier, padding)
            // This arrangement and alignment are read once and reused for the outer column and for
            // every row's inner column.
            val columnArrangement = Arrangements.columnArrangement
            val columnAlignment = Alignments.columnAlignment
            val sectionPolicy = ColumnLayout.columnPolicy(columnArrangement, columnAlignment, composer, 0)
            // The key hash and locals are captured before the node is opened, and written into it
            // only after the node has been created or reused.
            val sectionKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val sectionLocals = composer.currentCompositionLocalMap
            val sectionModifier = ComposeUtils.materializeModifier(composer, paddedModifier)
            val nodeConstructor = ComposeNodeFactories.nodeConstructor
            // This same applier check precedes every node opened in this method; invalidApplier is
            // called when the composer's applier is not an Applier.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            // On the first composition the composer is inserting, so a new node is built from
            // nodeConstructor. On later passes the node already at this position is reused through
            // useNode, which is why the key-hash writes below compare before writing.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // Properties are written in a fixed order: measure policy, composition locals, key
            // hash, then the materialized modifier. Every row and column below keeps this order.
            val sectionUpdater = Updater.constructor_impl(composer)
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            Updater.set_impl_2(sectionUpdater, sectionPolicy, setMeasurePolicy)
            val setLocals = ComposeNodeFactories.setLocals
            Updater.set_impl_2(sectionUpdater, sectionLocals, setLocals)
            val setKeyHash = ComposeNodeFactories.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash. For example, the first pass always writes because inserting is
            // true, while a recomposition at an unchanged position finds equal values and skips
            // the write.
            if (sectionUpdater.inserting || !ComposeScreensKt.equalsNullSafe(sectionUpdater.rememberedValue(), sectionKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(sectionKeyHash, sectionUpdater, sectionKeyHash, setKeyHash)
            }
            val setModifier = ComposeNodeFactories.setModifier
            Updater.set_impl_2(sectionUpdater, sectionModifier, setModifier)
            val title = l_2.r0(R.string.settings_permission_management, composer)
            val titleSize = ComposeUtils.sp(18)
            // The heading is the only text here given an explicit weight, color and modifier of
            // its own; its size comes from ComposeUtils.sp(18), against sp(16) for every row text.
            val titleWeight = TextWeight.emphasized
            val titleColor = Colors.headingColor
            val titleModifier = b_2.q(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
            // Arguments other than string, modifier, color, size and weight stay null, zero or
            // false. The last integer differs between heading, row-title and status calls (131024,
            // 131062, 131058) and is kept per call kind.
            Texts.text(title, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)

            // Usage-stats row. Unlike the later rows, no spacing call or spaceAndFill comes before
            // it, so it follows the heading directly.
            val usageRowModifier = c_2.f(modifier)
            val rowArrangement = Arrangements.spacedRow
            val rowAlignment = Alignments.rowAlignment
            // The query row reuses this rowArrangement value, while the notification, auto-start,
            // background and vibrate rows fetch theirs from spacedRowArrangement() instead.
            val usageRowPolicy = RowLayout.rowPolicy(rowArrangement, rowAlignment, composer, 54)
            val usageRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val usageRowLocals = composer.currentCompositionLocalMap
            val usageRowMaterialized = ComposeUtils.materializeModifier(composer, usageRowModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // For this row, updateRowNode receives the policy, the locals and both setters in one
            // call. It returns the updater that the key hash and modifier writes below then use.
            val usageRowUpdater = ComposeHelpersExtra.updateRowNode(composer, usageRowPolicy, setMeasurePolicy, usageRowLocals, setLocals)
            if (usageRowUpdater.inserting || !ComposeScreensKt.equalsNullSafe(usageRowUpdater.rememberedValue(), usageRowKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(usageRowKeyHash, usageRowUpdater, usageRowKeyHash, setKeyHash)
            }
            Updater.set_impl_2(usageRowUpdater, usageRowMaterialized, setModifier)
            // One shared rowScope instance builds the weighted modifier of every inner column in
            // this section.
            val rowScope = RowScopeImpl.instance
            // Only the inner column carries a weight, 1.0f; the button emitted after it in the
            // same row has none.
            val usageWeighted = RowWeights.weight(rowScope, 1.0f)
            // The inner column reuses the outer column's arrangement and alignment but computes
            // its own policy, key hash and locals, because each node records these for its own
            // position.
            val usageColumnPolicy = ColumnLayout.columnPolicy(columnArrangement, columnAlignment, composer, 0)
            val usageColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val usageColumnLocals = composer.currentCompositionLocalMap
            val usageColumnModifier = ComposeUtils.materializeModifier(composer, usageWeighted)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // updateColumnNode plays the same role for the inner column that updateRowNode plays
            // for the row.
            val usageColumnUpdater = ComposeHelpersExtra.updateColumnNode(composer, usageColumnPolicy, setMeasurePolicy, usageColumnLocals, setLocals)
            if (usageColumnUpdater.inserting || !ComposeScreensKt.equalsNullSafe(usageColumnUpdater.rememberedValue(), usageColumnKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(usageColumnKeyHash, usageColumnUpdater, usageColumnKeyHash, setKeyHash)
            }
            Updater.set_impl_2(usageColumnUpdater, usageColumnModifier, setModifier)
            // First child of the inner column: the row title.
            Texts.text(l_2.r0(R.string.permission_usage_stats, composer), null, 0L, ComposeUtils.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
            // This row reads its state through getToggle instead of value. The label check and the
            // color check each read it again rather than caching a Boolean.
            val usageStats = this.usageStatsGranted
            val usageLabel: String
            // The branches open groups under different keys so the composer can tell which branch
            // produced the label. The single endReplaceableGroup after the if closes whichever
            // group was opened, so it must stay outside both branches.
            if (ComposeScreensKt.getToggle(usageStats)) {
                composer.startReplaceableGroup(1148004829)
                usageLabel = l_2.r0(R.string.permission_granted, composer)
            } else {
                composer.startReplaceableGroup(1148004878)
                usageLabel = l_2.r0(R.string.permission_denied, composer)
            }
            composer.endReplaceableGroup()
            // The color test opens its own branch group. The label group is already closed, so the
            // two groups are siblings, not nested.
            val usageLabelSize = ComposeUtils.sp(16)
            val usageColor: Long
            if (ComposeScreensKt.getToggle(usageStats)) {
                composer.startReplaceableGroup(1148005087)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                // The color scheme is consumed from the ThemeLocals.localColors composition local.
                // The cast throws ClassCastException if the provided value is not a ThemeColors.
                // The trace start and end around it are each guarded by the same in-progress
                // check.
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                // A granted state takes the positive color and a denied state the negative one;
                // the Long result goes straight to the status text.
                usageColor = colorScheme.positiveColor
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1148005159)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                usageColor = colorScheme.negativeColor
                composer.endReplaceableGroup()
            }
            // Second child of the inner column: the status label in the chosen color, at the same
            // size as the title.
            Texts.text(usageLabel, null, usageColor, usageLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            // Closes the inner column before the button is emitted. The button therefore becomes
            // the column's sibling inside the row, not a third line under the status.
            composer.endNode()
            // The action is a ContextLambda built from context, onRequest, the usage-stats state
            // and 9. The content is a composable lambda registered under a fixed key and built
            // with index 3 and the same state. Each row's content lambda has its own key and
            // index, 3 through 8 in row order.
            ButtonCompose.button(ContextLambda(context, onRequest, usageStats, 9), null, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, -1559655870, true, ScreenContentLambda2(3, usageStats)), composer, 805306368, 510)
            // Closes the usage-stats row; the next row opens as a new sibling inside the outer
            // column.
            composer.endNode()

            // This spacing value is shared by the two spaceAndFill calls and by the three calls
            // that precede the auto-start, background and vibrate rows.
            val spacing = 16f
            // The query and notification rows get their row modifier from spaceAndFill, which
            // receives the base modifier twice, the spacing and the composer. The last three rows
            // build theirs from the base modifier after a separate call that takes the spacing.
            val queryRowModifier = ComposeHelpersExtra.spaceAndFill(modifier, spacing, composer, 6, modifier)
            val queryRowPolicy = RowLayout.rowPolicy(rowArrangement, rowAlignment, composer, 54)
            val queryRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val queryRowLocals = composer.currentCompositionLocalMap
            val queryRowMaterialized = ComposeUtils.materializeModifier(composer, queryRowModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val queryRowUpdater = ComposeHelpersExtra.updateRowNode(composer, queryRowPolicy, setMeasurePolicy, queryRowLocals, setLocals)
            // From here on, setters and node constructors are fetched through getter calls on
            // ComposeNodeFactories rather than from the values captured near the top.
            val queryRowKeyHashSetter = ComposeNodeFactories.getSetKeyHash()
            if (queryRowUpdater.inserting || !ComposeScreensKt.equalsNullSafe(queryRowUpdater.rememberedValue(), queryRowKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(queryRowKeyHash, queryRowUpdater, queryRowKeyHash, queryRowKeyHashSetter)
            }
            Updater.set_impl_2(queryRowUpdater, queryRowMaterialized, ComposeNodeFactories.getSetModifier())
            val queryWeighted = RowWeights.weight(rowScope, 1.0f)
            val queryColumnPolicy = ColumnLayout.columnPolicy(columnArrangement, columnAlignment, composer, 0)
            val queryColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val queryColumnLocals = composer.currentCompositionLocalMap
            val queryColumnModifier = ComposeUtils.materializeModifier(composer, queryWeighted)
            // This inner column writes policy and locals directly through Updater.set_impl_2, as
            // the outer column does, rather than through updateColumnNode.
            val queryColumnConstructor = ComposeNodeFactories.getNodeConstructor()
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(queryColumnConstructor)
            } else {
                composer.useNode()
            }
            val queryColumnUpdater = Updater.constructor_impl(composer)
            Updater.set_impl_2(queryColumnUpdater, queryColumnPolicy, ComposeNodeFactories.getSetMeasurePolicy())
            Updater.set_impl_2(queryColumnUpdater, queryColumnLocals, ComposeNodeFactories.getSetLocals())
            val queryColumnKeyHashSetter = ComposeNodeFactories.getSetKeyHash()
            if (queryColumnUpdater.inserting || !ComposeScreensKt.equalsNullSafe(queryColumnUpdater.rememberedValue(), queryColumnKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(queryColumnKeyHash, queryColumnUpdater, queryColumnKeyHash, queryColumnKeyHashSetter)
            }
            Updater.set_impl_2(queryColumnUpdater, queryColumnModifier, ComposeNodeFactories.getSetModifier())
            Texts.text(l_2.r0(R.string.permission_query_packages, composer), null, 0L, ComposeUtils.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
            // From this row on, except for vibrate, the state is read through value directly.
            val packageQuery = this.packageQueryGranted
            val queryGroupKey: Int
            val queryLabelRes: Int
            // Group key and string resource are chosen together and handed to groupString.
            // Example: with packageQueryGranted holding true, key 1148006630 and
            // permission_granted are used and the color branch picks the positive color. With
            // false, key 1148006679 and permission_denied are used and the branch picks the
            // negative color.
            if (packageQuery.value) {
                queryGroupKey = 1148006630
                queryLabelRes = R.string.permission_granted
            } else {
                queryGroupKey = 1148006679
                queryLabelRes = R.string.permission_denied
            }
            // groupString receives the composer twice along with the chosen key and resource, and
            // returns the label text.
            val queryLabel = ComposeHelpersExtra.groupString(composer, queryGroupKey, queryLabelRes, composer)
            val queryLabelSize = ComposeUtils.sp(16)
            val queryColor: Long
            // The state is read a second time for the color, within the same pass as the label
            // read.
            if (packageQuery.value) {
                composer.startReplaceableGroup(1148006899)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                queryColor = colorScheme.getPositiveColor()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1148006971)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                queryColor = colorScheme.getNegativeColor()
                composer.endReplaceableGroup()
            }
            Texts.text(queryLabel, null, queryColor, queryLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            // Closes the query column so the button follows it inside the row.
            composer.endNode()
            // The action is a PermissionActionLambda built from context and 7. The notification,
            // auto-start and background buttons use the same class with 8, 9 and 10, so the
            // integer is the only argument that differs between them.
            ButtonCompose.button(PermissionActionLambda(context, 7), null, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, -59692615, true, ScreenContentLambda2(4, packageQuery)), composer, 805306368, 510)
            // Closes the query row.
            composer.endNode()

            // The group around the version check is opened and closed on every device. Below API
            // 33 it stays empty, and the auto-start row then follows the query row after the
            // spacing call.
            composer.startReplaceableGroup(2064664402)
            // The notification row is shown only on API 33 and above
            if (Build.VERSION.SDK_INT >= 33) {
                val notificationRowModifier = ComposeHelpersExtra.spaceAndFill(modifier, spacing, composer, 6, modifier)
                val notificationRowPolicy = RowLayout.rowPolicy(Arrangements.spacedRowArrangement(), rowAlignment, composer, 54)
                val notificationRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val notificationRowLocals = composer.currentCompositionLocalMap
                val notificationRowMaterialized = ComposeUtils.materializeModifier(composer, notificationRowModifier)
                val notificationRowConstructor = ComposeNodeFactories.getNodeConstructor()
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(notificationRowConstructor)
                } else {
                    composer.useNode()
                }
                val notificationRowUpdater = Updater.constructor_impl(composer)
                // applyPolicyAndLocals receives the updater twice along with the policy and
                // locals. It returns the setter that is then used for the key hash.
                val notificationRowKeyHashSetter = NodeSetters.applyPolicyAndLocals(notificationRowUpdater, notificationRowPolicy, notificationRowUpdater, notificationRowLocals)
                if (notificationRowUpdater.inserting || !ComposeScreensKt.equalsNullSafe(notificationRowUpdater.rememberedValue(), notificationRowKeyHash)) {
                    ComposeHelpersExtra.applyKeyHash(notificationRowKeyHash, notificationRowUpdater, notificationRowKeyHash, notificationRowKeyHashSetter)
                }
                Updater.set_impl_2(notificationRowUpdater, notificationRowMaterialized, ComposeNodeFactories.getSetModifier())
                val notificationWeighted = RowWeights.weight(rowScope, 1.0f)
                val notificationColumnPolicy = ColumnLayout.columnPolicy(columnArrangement, columnAlignment, composer, 0)
                val notificationColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val notificationColumnLocals = composer.currentCompositionLocalMap
                val notificationColumnModifier = ComposeUtils.materializeModifier(composer, notificationWeighted)
                val notificationColumnConstructor = ComposeNodeFactories.getNodeConstructor()
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(notificationColumnConstructor)
                } else {
                    composer.useNode()
                }
                val notificationColumnUpdater = Updater.constructor_impl(composer)
                Updater.set_impl_2(notificationColumnUpdater, notificationColumnPolicy, ComposeNodeFactories.getSetMeasurePolicy())
                Updater.set_impl_2(notificationColumnUpdater, notificationColumnLocals, ComposeNodeFactories.getSetLocals())
                val notificationColumnKeyHashSetter = ComposeNodeFactories.getSetKeyHash()
                if (notificationColumnUpdater.inserting || !ComposeScreensKt.equalsNullSafe(notificationColumnUpdater.rememberedValue(), notificationColumnKeyHash)) {
                    ComposeHelpersExtra.applyKeyHash(notificationColumnKeyHash, notificationColumnUpdater, notificationColumnKeyHash, notificationColumnKeyHashSetter)
                }
                Updater.set_impl_2(notificationColumnUpdater, notificationColumnModifier, ComposeNodeFactories.getSetModifier())
                // Title and status follow the same 16-size pattern as the other rows.
                val notificationTitle = l_2.r0(R.string.permission_notification, composer)
                val notificationTitleSize = ComposeUtils.sp(16)
                Texts.text(notificationTitle, null, 0L, notificationTitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                val notification = this.notificationGranted
                val notificationGroupKey: Int
                val notificationLabelRes: Int
                // Example: with notificationGranted false, key 1148008518 and permission_denied
                // are chosen here. The color branch then opens group 1148008822 and takes the
                // negative color.
                if (notification.value) {
                    notificationGroupKey = 1148008469
                    notificationLabelRes = R.string.permission_granted
                } else {
                    notificationGroupKey = 1148008518
                    notificationLabelRes = R.string.permission_denied
                }
                val notificationLabel = ComposeHelpersExtra.groupString(composer, notificationGroupKey, notificationLabelRes, composer)
                val notificationLabelSize = ComposeUtils.sp(16)
                val notificationColor: Long
                if (notification.value) {
                    composer.startReplaceableGroup(1148008746)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    notificationColor = colorScheme.getPositiveColor()
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1148008822)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    notificationColor = colorScheme.getNegativeColor()
                    composer.endReplaceableGroup()
                }
                Texts.text(notificationLabel, null, notificationColor, notificationLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                composer.endNode()
                // The notification action gets 8 and its content lambda gets index 5 with the
                // notification state.
                ButtonCompose.button(PermissionActionLambda(context, 8), null, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 1279663325, true, ScreenContentLambda2(5, notification)), composer, 805306368, 510)
                composer.endNode()
            }
            // Closes the version-check group on every device, so this call must stay outside the
            // if.
            composer.endReplaceableGroup()

            // Called with the spacing before the auto-start row; the same call repeats before the
            // background and vibrate rows.
            b_2.e(c_2.g(modifier, spacing), composer, 6)
            val autoStartRowModifier = c_2.f(modifier)
            val autoStartRowPolicy = RowLayout.rowPolicy(Arrangements.spacedRowArrangement(), rowAlignment, composer, 54)
            val autoStartRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val autoStartRowLocals = composer.currentCompositionLocalMap
            val autoStartRowMaterialized = ComposeUtils.materializeModifier(composer, autoStartRowModifier)
            val autoStartRowConstructor = ComposeNodeFactories.getNodeConstructor()
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(autoStartRowConstructor)
            } else {
                composer.useNode()
            }
            val autoStartRowUpdater = Updater.constructor_impl(composer)
            // Same applyPolicyAndLocals path as the notification row; the returned setter writes
            // the key hash below.
            val autoStartRowKeyHashSetter = NodeSetters.applyPolicyAndLocals(autoStartRowUpdater, autoStartRowPolicy, autoStartRowUpdater, autoStartRowLocals)
            if (autoStartRowUpdater.inserting || !ComposeScreensKt.equalsNullSafe(autoStartRowUpdater.rememberedValue(), autoStartRowKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(autoStartRowKeyHash, autoStartRowUpdater, autoStartRowKeyHash, autoStartRowKeyHashSetter)
            }
            Updater.set_impl_2(autoStartRowUpdater, autoStartRowMaterialized, ComposeNodeFactories.getSetModifier())
            val autoStartWeighted = RowWeights.weight(rowScope, 1.0f)
            val autoStartColumnPolicy = ColumnLayout.columnPolicy(columnArrangement, columnAlignment, composer, 0)
            val autoStartColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val autoStartColumnLocals = composer.currentCompositionLocalMap
            val autoStartColumnModifier = ComposeUtils.materializeModifier(composer, autoStartWeighted)
            val autoStartColumnConstructor = ComposeNodeFactories.getNodeConstructor()
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(autoStartColumnConstructor)
            } else {
                composer.useNode()
            }
            val autoStartColumnUpdater = Updater.constructor_impl(composer)
            Updater.set_impl_2(autoStartColumnUpdater, autoStartColumnPolicy, ComposeNodeFactories.getSetMeasurePolicy())
            Updater.set_impl_2(autoStartColumnUpdater, autoStartColumnLocals, ComposeNodeFactories.getSetLocals())
            val autoStartColumnKeyHashSetter = ComposeNodeFactories.getSetKeyHash()
            if (autoStartColumnUpdater.inserting || !ComposeScreensKt.equalsNullSafe(autoStartColumnUpdater.rememberedValue(), autoStartColumnKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(autoStartColumnKeyHash, autoStartColumnUpdater, autoStartColumnKeyHash, autoStartColumnKeyHashSetter)
            }
            Updater.set_impl_2(autoStartColumnUpdater, autoStartColumnModifier, ComposeNodeFactories.getSetModifier())
            Texts.text(l_2.r0(R.string.permission_auto_start, composer), null, 0L, ComposeUtils.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
            val autoStart = this.autoStartGranted
            val autoStartGroupKey: Int
            val autoStartLabelRes: Int
            // Example: with autoStartGranted true, key 1148010231 and permission_granted are
            // chosen; with false, key 1148010280 and permission_denied.
            if (autoStart.value) {
                autoStartGroupKey = 1148010231
                autoStartLabelRes = R.string.permission_granted
            } else {
                autoStartGroupKey = 1148010280
                autoStartLabelRes = R.string.permission_denied
            }
            val autoStartLabel = ComposeHelpersExtra.groupString(composer, autoStartGroupKey, autoStartLabelRes, composer)
            val autoStartLabelSize = ComposeUtils.sp(16)
            val autoStartColor: Long
            if (autoStart.value) {
                composer.startReplaceableGroup(1148010493)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                autoStartColor = colorScheme.getPositiveColor()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1148010565)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                autoStartColor = colorScheme.getNegativeColor()
                composer.endReplaceableGroup()
            }
            Texts.text(autoStartLabel, null, autoStartColor, autoStartLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            composer.endNode()
            // The auto-start action gets 9 and its content lambda gets index 6 with the auto-start
            // state.
            ButtonCompose.button(PermissionActionLambda(context, 9), null, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 773237946, true, ScreenContentLambda2(6, autoStart)), composer, 805306368, 510)
            composer.endNode()

            b_2.e(c_2.g(modifier, spacing), composer, 6)
            val backgroundRowModifier = c_2.f(modifier)
            val backgroundRowPolicy = RowLayout.rowPolicy(Arrangements.spacedRowArrangement(), rowAlignment, composer, 54)
            val backgroundRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val backgroundRowLocals = composer.currentCompositionLocalMap
            val backgroundRowMaterialized = ComposeUtils.materializeModifier(composer, backgroundRowModifier)
            val backgroundRowConstructor = ComposeNodeFactories.getNodeConstructor()
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(backgroundRowConstructor)
            } else {
                composer.useNode()
            }
            val backgroundRowUpdater = Updater.constructor_impl(composer)
            val backgroundRowKeyHashSetter = NodeSetters.applyPolicyAndLocals(backgroundRowUpdater, backgroundRowPolicy, backgroundRowUpdater, backgroundRowLocals)
            if (backgroundRowUpdater.inserting || !ComposeScreensKt.equalsNullSafe(backgroundRowUpdater.rememberedValue(), backgroundRowKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(backgroundRowKeyHash, backgroundRowUpdater, backgroundRowKeyHash, backgroundRowKeyHashSetter)
            }
            Updater.set_impl_2(backgroundRowUpdater, backgroundRowMaterialized, ComposeNodeFactories.getSetModifier())
            val backgroundWeighted = RowWeights.weight(rowScope, 1.0f)
            val backgroundColumnPolicy = ColumnLayout.columnPolicy(columnArrangement, columnAlignment, composer, 0)
            val backgroundColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val backgroundColumnLocals = composer.currentCompositionLocalMap
            val backgroundColumnModifier = ComposeUtils.materializeModifier(composer, backgroundWeighted)
            val backgroundColumnConstructor = ComposeNodeFactories.getNodeConstructor()
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(backgroundColumnConstructor)
            } else {
                composer.useNode()
            }
            val backgroundColumnUpdater = Updater.constructor_impl(composer)
            Updater.set_impl_2(backgroundColumnUpdater, backgroundColumnPolicy, ComposeNodeFactories.getSetMeasurePolicy())
            Updater.set_impl_2(backgroundColumnUpdater, backgroundColumnLocals, ComposeNodeFactories.getSetLocals())
            val backgroundColumnKeyHashSetter = ComposeNodeFactories.getSetKeyHash()
            if (backgroundColumnUpdater.inserting || !ComposeScreensKt.equalsNullSafe(backgroundColumnUpdater.rememberedValue(), backgroundColumnKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(backgroundColumnKeyHash, backgroundColumnUpdater, backgroundColumnKeyHash, backgroundColumnKeyHashSetter)
            }
            Updater.set_impl_2(backgroundColumnUpdater, backgroundColumnModifier, ComposeNodeFactories.getSetModifier())
            Texts.text(l_2.r0(R.string.permission_background_run, composer), null, 0L, ComposeUtils.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
            val backgroundRun = this.backgroundRunGranted
            val backgroundLabel: String
            // Here the key and resource go inline per branch, with the same pairing as the rows
            // above: 1148011902 with granted, 1148011951 with denied.
            if (backgroundRun.value) {
                backgroundLabel = ComposeHelpersExtra.groupString(composer, 1148011902, R.string.permission_granted, composer)
            } else {
                backgroundLabel = ComposeHelpersExtra.groupString(composer, 1148011951, R.string.permission_denied, composer)
            }
            val backgroundLabelSize = ComposeUtils.sp(16)
            val backgroundColor: Long
            if (backgroundRun.value) {
                composer.startReplaceableGroup(1148012174)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                backgroundColor = colorScheme.getPositiveColor()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1148012246)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                backgroundColor = colorScheme.getNegativeColor()
                composer.endReplaceableGroup()
            }
            Texts.text(backgroundLabel, null, backgroundColor, backgroundLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            composer.endNode()
            // The background action gets 10 and its content lambda gets index 7 with the
            // background state.
            ButtonCompose.button(PermissionActionLambda(context, 10), null, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 1606168507, true, ScreenContentLambda2(7, backgroundRun)), composer, 805306368, 510)
            composer.endNode()

            b_2.e(c_2.g(modifier, spacing), composer, 6)
            val vibrateRowModifier = c_2.f(modifier)
            val vibrateRowPolicy = RowLayout.rowPolicy(Arrangements.spacedRowArrangement(), rowAlignment, composer, 54)
            val vibrateRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val vibrateRowLocals = composer.currentCompositionLocalMap
            val vibrateRowMaterialized = ComposeUtils.materializeModifier(composer, vibrateRowModifier)
            val vibrateRowConstructor = ComposeNodeFactories.getNodeConstructor()
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(vibrateRowConstructor)
            } else {
                composer.useNode()
            }
            val vibrateRowUpdater = Updater.constructor_impl(composer)
            val vibrateRowKeyHashSetter = NodeSetters.applyPolicyAndLocals(vibrateRowUpdater, vibrateRowPolicy, vibrateRowUpdater, vibrateRowLocals)
            if (vibrateRowUpdater.inserting || !ComposeScreensKt.equalsNullSafe(vibrateRowUpdater.rememberedValue(), vibrateRowKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(vibrateRowKeyHash, vibrateRowUpdater, vibrateRowKeyHash, vibrateRowKeyHashSetter)
            }
            Updater.set_impl_2(vibrateRowUpdater, vibrateRowMaterialized, ComposeNodeFactories.getSetModifier())
            val vibrateWeighted = RowWeights.weight(rowScope, 1.0f)
            val vibrateColumnPolicy = ColumnLayout.columnPolicy(columnArrangement, columnAlignment, composer, 0)
            val vibrateColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val vibrateColumnLocals = composer.currentCompositionLocalMap
            val vibrateColumnModifier = ComposeUtils.materializeModifier(composer, vibrateWeighted)
            val vibrateColumnConstructor = ComposeNodeFactories.getNodeConstructor()
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(vibrateColumnConstructor)
            } else {
                composer.useNode()
            }
            val vibrateColumnUpdater = Updater.constructor_impl(composer)
            Updater.set_impl_2(vibrateColumnUpdater, vibrateColumnPolicy, ComposeNodeFactories.getSetMeasurePolicy())
            Updater.set_impl_2(vibrateColumnUpdater, vibrateColumnLocals, ComposeNodeFactories.getSetLocals())
            val vibrateColumnKeyHashSetter = ComposeNodeFactories.getSetKeyHash()
            if (vibrateColumnUpdater.inserting || !ComposeScreensKt.equalsNullSafe(vibrateColumnUpdater.rememberedValue(), vibrateColumnKeyHash)) {
                ComposeHelpersExtra.applyKeyHash(vibrateColumnKeyHash, vibrateColumnUpdater, vibrateColumnKeyHash, vibrateColumnKeyHashSetter)
            }
            Updater.set_impl_2(vibrateColumnUpdater, vibrateColumnModifier, ComposeNodeFactories.getSetModifier())
            Texts.text(l_2.r0(R.string.permission_vibrate, composer), null, 0L, ComposeUtils.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
            // The vibrate state is read through getFlag, for both the label and the color.
            val vibrate = this.vibrateGranted
            val vibrateLabelRes: Int
            // Here the group opens inside each branch, but the string is resolved after the if,
            // inside whichever group was opened. endReplaceableGroup closes it only after that
            // lookup.
            if (ComposeScreensKt.getFlag(vibrate)) {
                composer.startReplaceableGroup(1148013582)
                vibrateLabelRes = R.string.permission_granted
            } else {
                composer.startReplaceableGroup(1148013631)
                vibrateLabelRes = R.string.permission_denied
            }
            val vibrateLabel = l_2.r0(vibrateLabelRes, composer)
            composer.endReplaceableGroup()
            val vibrateLabelSize = ComposeUtils.sp(16)
            val vibrateColor: Long
            if (ComposeScreensKt.getFlag(vibrate)) {
                composer.startReplaceableGroup(1148013842)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                vibrateColor = colorScheme.getPositiveColor()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1148013914)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColors) as ThemeColors
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                vibrateColor = colorScheme.getNegativeColor()
                composer.endReplaceableGroup()
            }
            Texts.text(vibrateLabel, null, vibrateColor, vibrateLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            // Closes the vibrate column; the button that follows sits beside it in the row.
            composer.endNode()
            // The vibrate action is a ContextLambda, the class the usage-stats button uses, here
            // built from context, the vibrate state, rationaleState and 10. Its content lambda
            // gets index 8. rationaleState is read nowhere else in this section.
            ButtonCompose.button(ContextLambda(context, vibrate, rationaleState, 10), null, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, -1855868228, true, ScreenContentLambda2(8, vibrate)), composer, 805306368, 510)
            // closeAndCheckTrace receives the composer and returns a Boolean. The trace event
            // started at the top of invoke is ended only when it returns true.
            if (ComposeHelpersExtra.closeAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
