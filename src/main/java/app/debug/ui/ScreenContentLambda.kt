/*
 * Draws one of two Compose bodies from a single three-argument function object, choosing the body
 * by kind and reading its five constructor values under different casts for each body. invoke
 * passes the scope, Composer and change mask to renderContent, which either skips its whole group
 * or emits nested layout nodes through the Composer. Kind 0 reads five State objects during
 * composition, so a change to any of them schedules a recomposition of this body. Any other kind
 * reads an AppInfoEntity, an optional one-argument callback, a MutableState, ResponsiveDimensions
 * and an optional AppCategoryEntity. Each node opened with startReusableNode and each replaceable
 * group must be closed in reverse order, or the Composer's group structure becomes unbalanced.
 */
package app.debug.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.oblatia.app.R
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.utils.DateLocalizer

import app.theme.ResponsiveDimensions
import app.ui.composables.AppIcon
import app.ui.composables.AppInfoSelectionAction
import app.ui.composables.ComposableLambdaSetD
import scheduler.SchedulerUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.l_2

/**
 * Card content. Kind 0 draws the summary table overview of the debug screen,
 * any other kind draws one app row of the categories screen.
 */
class ScreenContentLambda(val primary: Any, val secondary: Any?, val state: State<*>, val tertiary: Any, val quaternary: Any?, val kind: Int) : Lambda<Unit>(3), Function3<q.r_2, Composer, Int, Unit> {
    /**
     * Both branches make the same call, so the choice of body happens only inside renderContent;
     * every kind other than 0 reaches the app-row branch there.
     */
    override fun invoke(p1: q.r_2, p2: Composer, changed: Int) {
        when (kind) {
            0 -> renderContent(p1, p2, changed)
            else -> renderContent(p1, p2, changed)
        }
    }

    private fun renderContent(cardScope: q.r_2, composer: Composer, changed: Int) {
        // These two values are read once and reused by several nodes in both branches, so each
        // child modifier chain in this method starts from the same modifier value.
        val alignment = a0.s_2.H
        val modifier = k0.k_2.b
        when (kind) {
            0 -> {
                // This is the Compose skip test: the mask 0x51 keeps bits 0, 4 and 6 of changed.
                // For example, changed = 16 gives 16 and 0x51 = 16, so the body is skipped when
                // the Composer is skipping; changed = 1 gives 1, which is not 16, so the body
                // always runs.
                if (((changed and 0x51) != 16 || !composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are only recorded while a trace is running, and each
                        // traceEventStart is paired with the traceEventEnd near the end of this
                        // branch.
                        ComposerKt.traceEventStart(
                            -1023326647,
                            changed,
                            -1,
                            "com.oblatia.app.ui.debug.DebugSummaryTablesScreen.<anonymous>.<anonymous>.<anonymous> (DebugSummaryTablesScreen.kt:71)"
                        )
                    }
                    val modifier4 = androidx.compose.foundation.layout.b_2.n(modifier, 16f)
                    // Kind 0 needs all four casts to succeed: secondary and quaternary are
                    // nullable in the constructor, but a null here throws at the cast, and each
                    // must be a State. The month line reads the state field, not one of these
                    // four.
                    val daySummaries = primary as State<*>
                    val weekSummaries = secondary as State<*>
                    val weeklyRewards = tertiary as State<*>
                    val monthlyRewards = quaternary as State<*>
                    val arrangementH = q.i_2.c
                    val measurePolicy2 = q.p_2.a(arrangementH, alignment, composer, 0)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val modifier6 = j4.a_2.r0(composer, modifier4)
                    val nodeFactory = h1.f_2.b
                    // invalidApplier fails composition when the Composer's applier is not an
                    // Applier, before any node is opened.
                    if (composer.getApplier() !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition the Composer is inserting, so a new node is created; on
                    // recomposition useNode moves to the node already in place, and the Updater
                    // calls below only change what differs.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = h1.f_2.e
                    // Measure policy and composition locals are applied to the node through the
                    // Updater; Updater.set applies a value only when it differs from the one
                    // already stored.
                    Updater.set_impl_2(columnComposer, measurePolicy2, setMeasurePolicy)
                    val setLocalMap = h1.f_2.d
                    Updater.set_impl_2(columnComposer, localMap, setLocalMap)
                    val setCompositeKeyHash = h1.f_2.f
                    // The composite key hash is written only when the node is new or the hash
                    // differs from the remembered one, so an unchanged hash costs no update on
                    // recomposition.
                    if ((columnComposer.getInserting() || currentCompositeKeyHash != columnComposer.rememberedValue())) {
                        j0.a_2.v(
                            currentCompositeKeyHash,
                            columnComposer,
                            currentCompositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier = h1.f_2.c
                    Updater.set_impl_2(columnComposer, modifier6, setModifier)
                    // The header is a fixed string literal rather than a string resource, so it is
                    // shown unchanged in every locale.
                    g0.n5_2.b(
                        "📊 汇总表概览",
                        null,
                        androidx.compose.ui.graphics.a_2.d(4279858898L),
                        j4.a_2.h0(18),
                        null,
                        r1.n_2.p,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200070,
                        0,
                        131026
                    )
                    // The result of this call is the modifier for the second node, which holds two
                    // child nodes: the three summary lines and the two reward lines.
                    val modifier7 = j0.a_2.t(modifier, 8f, composer, 6, modifier)
                    val measurePolicy5 = q.s0_2.a(
                        q.i_2.g,
                        a0.s_2.E,
                        composer,
                        6
                    )
                    val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap2 = composer.getCurrentCompositionLocalMap()
                    val modifier9 = j4.a_2.r0(composer, modifier7)
                    if (composer.getApplier() !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    // This second node is opened inside the first and stays open until the second
                    // of the three closing endNode calls at the end of this branch.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer =
                        j0.a_2.h(composer, measurePolicy5, setMeasurePolicy, localMap2, setLocalMap)
                    if ((rowComposer.getInserting() || currentCompositeKeyHash2 != rowComposer.rememberedValue())) {
                        j0.a_2.v(
                            currentCompositeKeyHash2,
                            rowComposer,
                            currentCompositeKeyHash2,
                            setCompositeKeyHash
                        )
                    }
                    Updater.set_impl_2(rowComposer, modifier9, setModifier)
                    val measurePolicy4 = q.p_2.a(
                        arrangementH,
                        alignment,
                        composer,
                        0
                    )
                    val currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap5 = composer.getCurrentCompositionLocalMap()
                    val modifier12 = j4.a_2.r0(composer, modifier)
                    if (composer.getApplier() !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    // The third node is nested in the second and holds the day, week and month
                    // lines; it is closed by the first endNode after the month line.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val summaryColumnComposer =
                        j0.a_2.g(composer, measurePolicy4, setMeasurePolicy, localMap5, setLocalMap)
                    if ((summaryColumnComposer.getInserting() || currentCompositeKeyHash5 != summaryColumnComposer.rememberedValue())) {
                        j0.a_2.v(
                            currentCompositeKeyHash5,
                            summaryColumnComposer,
                            currentCompositeKeyHash5,
                            setCompositeKeyHash
                        )
                    }
                    val dayBuilder = j0.a_2.r(summaryColumnComposer, modifier12, setModifier, "📅 日汇总: ")
                    // Reading getValue here during composition subscribes this body to
                    // daySummaries, and the value is cast to List<*>, so a State holding anything
                    // else throws ClassCastException. The list and dayBuilder are both passed to
                    // a0.j_2.k, whose result is the line's text.
                    g0.n5_2.b(
                        a0.j_2.k(daySummaries.getValue() as List<*>, dayBuilder),
                        null,
                        0L,
                        j4.a_2.h0(14),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131062
                    )
                    // The week label is built from a new StringBuilder with a fixed prefix on
                    // every composition, and the list comes from secondary.
                    val weekBuilder = StringBuilder("📊 周汇总: ")
                    g0.n5_2.b(
                        a0.j_2.k(weekSummaries.getValue() as List<*>, weekBuilder),
                        null,
                        0L,
                        j4.a_2.h0(14),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131062
                    )
                    // The month line takes its list from the state field, so state must hold a
                    // List when kind is 0.
                    val monthBuilder = StringBuilder("📈 月汇总: ")
                    g0.n5_2.b(
                        a0.j_2.k(state.getValue() as List<*>, monthBuilder),
                        null,
                        0L,
                        j4.a_2.h0(14),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131062
                    )
                    // Closes the third node; the next node opened becomes its sibling inside the
                    // second node.
                    composer.endNode()
                    val measurePolicy9 = q.p_2.a(
                        arrangementH,
                        alignment,
                        composer,
                        0
                    )
                    val currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap6 = composer.getCurrentCompositionLocalMap()
                    val modifier18 = j4.a_2.r0(composer, modifier)
                    if (composer.getApplier() !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    // The fourth node holds the two reward lines and sits next to the summary
                    // lines inside the second node.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rewardColumnComposer =
                        j0.a_2.g(composer, measurePolicy9, setMeasurePolicy, localMap6, setLocalMap)
                    if ((rewardColumnComposer.getInserting() || currentCompositeKeyHash6 != rewardColumnComposer.rememberedValue())) {
                        j0.a_2.v(
                            currentCompositeKeyHash6,
                            rewardColumnComposer,
                            currentCompositeKeyHash6,
                            setCompositeKeyHash
                        )
                    }
                    // Weekly reward entries come from tertiary, read and cast to List<*> in the
                    // same way as the summary lines.
                    val weeklyRewardBuilder = j0.a_2.r(rewardColumnComposer, modifier18, setModifier, "🎁 周奖罚: ")
                    g0.n5_2.b(
                        a0.j_2.k(weeklyRewards.getValue() as List<*>, weeklyRewardBuilder),
                        null,
                        0L,
                        j4.a_2.h0(14),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131062
                    )
                    // Monthly reward entries come from quaternary, which is why that nullable
                    // field must hold a State for kind 0.
                    val monthlyRewardBuilder = StringBuilder("🏆 月奖罚: ")
                    g0.n5_2.b(
                        a0.j_2.k(monthlyRewards.getValue() as List<*>, monthlyRewardBuilder),
                        null,
                        0L,
                        j4.a_2.h0(14),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131062
                    )
                    // The three endNode calls close, in order, the fourth, second and first nodes;
                    // together with the one after the month line they match the four nodes opened
                    // in this branch.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipped, the whole group is jumped over and the previous output stays
                    // as it was.
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                // Same skip test as kind 0: the row is skipped only when (changed and 0x51) equals
                // 16 and the Composer is skipping.
                if (((changed and 0x51) != 16 || !composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            912615279,
                            changed,
                            -1,
                            "com.oblatia.app.ui.screens.AppItem.<anonymous> (CategoriesScreen.kt:338)"
                        )
                    }
                    // Both modifier calls start from the shared modifier value, and the chain that
                    // results is applied to the item's outer node.
                    val modifier3 = androidx.compose.foundation.layout.c_2.f(modifier)
                    val modifier5 = androidx.compose.foundation.layout.b_2.n(modifier3, 12f)
                    val centerVertically = a0.s_2.F
                    // In this branch secondary and quaternary may be null: a null callback hides
                    // one action, and a null category switches to the fallback text.
                    val entity = primary as AppInfoEntity
                    val selectAction = secondary as Function1<*, *>?
                    val itemState = state as MutableState<*>
                    val responsiveDimensions = tertiary as ResponsiveDimensions
                    val appCategoryEntity = quaternary as AppCategoryEntity?
                    val measurePolicy6 = q.s0_2.a(
                        q.i_2.a,
                        centerVertically,
                        composer,
                        48
                    )
                    // The outer node of the item is set up in the same create-or-reuse sequence as
                    // the kind 0 nodes.
                    val currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap4 = composer.getCurrentCompositionLocalMap()
                    val modifier8 = j4.a_2.r0(composer, modifier5)
                    val nodeFactory = h1.f_2.b
                    if (composer.getApplier() !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    // This node is opened here and closed by the last endNode of the branch, so
                    // the icon, the node with the text lines and the action calls below are all
                    // its children.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = h1.f_2.e
                    Updater.set_impl_2(
                        rowComposer,
                        measurePolicy6,
                        setMeasurePolicy
                    )
                    val setLocalMap = h1.f_2.d
                    Updater.set_impl_2(rowComposer, localMap4, setLocalMap)
                    val setCompositeKeyHash = h1.f_2.f
                    if ((rowComposer.getInserting() || currentCompositeKeyHash3 != rowComposer.rememberedValue())) {
                        j0.a_2.v(
                            currentCompositeKeyHash3,
                            rowComposer,
                            currentCompositeKeyHash3,
                            setCompositeKeyHash
                        )
                    }
                    val setModifier = h1.f_2.c
                    Updater.set_impl_2(rowComposer, modifier8, setModifier)
                    val rowScope = q.w0_2.a
                    // The icon gets the entity's package name and app name, and its modifier is
                    // derived from the shared modifier value.
                    AppIcon(
                        entity.packageName,
                        entity.appName,
                        androidx.compose.foundation.layout.c_2.m(
                            modifier,
                            40f
                        ),
                        composer,
                        384,
                        0
                    )
                    androidx.compose.foundation.layout.b_2.e(
                        androidx.compose.foundation.layout.c_2.p(
                            modifier,
                            12f
                        ),
                        composer,
                        6
                    )
                    // weightedModifier is built from rowScope with the factor 1.0f and becomes the
                    // modifier of the node that holds the three text lines.
                    val weightedModifier = q.v0_2.a(
                        rowScope,
                        1.0f
                    )
                    val measurePolicy8 = q.p_2.a(
                        q.i_2.c,
                        alignment,
                        composer,
                        0
                    )
                    val currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap8 = composer.getCurrentCompositionLocalMap()
                    val modifier10 = j4.a_2.r0(composer, weightedModifier)
                    if (composer.getApplier() !is Applier<*>) {
                        ComposablesKt.invalidApplier()
                    }
                    // This inner node holds the app name, the category line and the package name,
                    // and is closed before the action calls.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val textColumnComposer =
                        j0.a_2.g(composer, measurePolicy8, setMeasurePolicy, localMap8, setLocalMap)
                    if ((textColumnComposer.getInserting() || currentCompositeKeyHash7 != textColumnComposer.rememberedValue())) {
                        j0.a_2.v(
                            currentCompositeKeyHash7,
                            textColumnComposer,
                            currentCompositeKeyHash7,
                            setCompositeKeyHash
                        )
                    }
                    Updater.set_impl_2(textColumnComposer, modifier10, setModifier)
                    // LocalContext is consumed inside composition and passed with the entity's app
                    // name to DateLocalizer; the result is the first line's text.
                    g0.n5_2.b(
                        DateLocalizer.localizeAppName(
                            composer.consume(
                                AndroidCompositionLocals_androidKt.getLocalContext()
                            ), entity.appName
                        ),
                        null,
                        0L,
                        responsiveDimensions.itemFontSize,
                        null,
                        r1.n_2.d,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        0,
                        131030
                    )
                    // The replaceable group keeps the Composer's slots in the same positions
                    // whether or not the category branch consumes LocalContext.
                    composer.startReplaceableGroup(1185324874)
                    // categoryText is null exactly when there is no category entity; otherwise it
                    // is the category name passed through DateLocalizer with the current context.
                    val categoryText = if (appCategoryEntity == null) null
                    else DateLocalizer.localizeCategoryName(
                        composer.consume(
                            AndroidCompositionLocals_androidKt.getLocalContext()
                        ), appCategoryEntity.name
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1185324857)
                    // A null categoryText is replaced by a value obtained from
                    // R.string.uncategorized, so an app with no category still shows a label.
                    val fallbackText =
                        categoryText ?: l_2.r0(R.string.uncategorized, composer)
                    composer.endReplaceableGroup()
                    // The chosen label is passed as the single format argument for
                    // R.string.current_category.
                    val currentCategoryText = l_2.s0(
                        R.string.current_category, arrayOf<Any?>(
                            fallbackText
                        ), composer
                    )
                    val categoryFontSize = responsiveDimensions.itemFontSize
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -561618718,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                        )
                    }
                    val localColorScheme = g0.a1_2.a
                    // The composition local is read through consume and cast to g0.z0_2; the trace
                    // calls around it are recorded only while tracing is running.
                    val colorScheme2 = composer.consume(localColorScheme) as g0.z0_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    g0.n5_2.b(
                        currentCategoryText,
                        null,
                        colorScheme2.a,
                        categoryFontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131058
                    )
                    val packageName = entity.packageName
                    val packageFontSize = responsiveDimensions.itemFontSize
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -561618718,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                        )
                    }
                    // The same composition local is consumed again for the package name line, and
                    // this time field s supplies the color instead of field a.
                    val colorScheme4 = composer.consume(localColorScheme) as g0.z0_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    g0.n5_2.b(
                        packageName,
                        null,
                        colorScheme4.s,
                        packageFontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131058
                    )
                    // Closes the node that holds the text lines; the calls that follow are
                    // children of the outer node.
                    composer.endNode()
                    // The replaceable group wraps the conditional action, so the slots that follow
                    // keep their positions whether or not the action is emitted.
                    composer.startReplaceableGroup(1098869718)
                    // The select action is emitted only for entities that are not excluded and
                    // only when a callback was supplied.
                    if (!entity.isExcluded && selectAction != null) {
                        composer.startReplaceableGroup(-1634424650)
                        // A non-short-circuit or is used so both changedInstance and changed
                        // always run and use their slots on every pass; with || the second check
                        // would be skipped whenever the first returned true.
                        val selectChanged =
                            composer.changedInstance(selectAction) or
                                    composer.changed(entity)
                        var rememberedSelectClick: Any? = composer.rememberedValue()
                        // The remembered AppInfoSelectionAction is rebuilt only when the callback
                        // instance or the entity changed, or when the slot is still empty on first
                        // composition.
                        if ((selectChanged || rememberedSelectClick === Composer.Companion_2.getEmpty())) {
                            rememberedSelectClick =
                                AppInfoSelectionAction(selectAction, entity, 0)
                            composer.updateRememberedValue(rememberedSelectClick)
                        }
                        val selectClick = rememberedSelectClick as Function0<*>?
                        composer.endReplaceableGroup()
                        t4.d_2.c(
                            selectClick,
                            null,
                            false,
                            null,
                            null,
                            ComposableLambdaSetD.actionButtonContent,
                            composer,
                            196608,
                            30
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1634424248)
                    // A change to itemState or an empty slot sends the call to
                    // SchedulerUtils.rememberStateAction; otherwise the value already remembered
                    // is reused as the click.
                    val stateChanged = composer.changed(itemState)
                    val rememberedStateClick: Any? = composer.rememberedValue()
                    // The state action helper creates and remembers the click handler itself
                    val stateClick = (if ((stateChanged || rememberedStateClick === Composer.Companion_2.getEmpty()))
                        SchedulerUtils.rememberStateAction(
                            18,
                            itemState,
                            composer
                        )
                    else rememberedStateClick) as Function0<*>?
                    composer.endReplaceableGroup()
                    // The state action is emitted for every entity, whatever its excluded flag,
                    // with stateButtonContent as its content.
                    t4.d_2.c(
                        stateClick,
                        null,
                        false,
                        null,
                        null,
                        ComposableLambdaSetD.stateButtonContent,
                        composer,
                        196608,
                        30
                    )
                    // Closes the outer node opened at the start of this branch, balancing both
                    // nodes opened here.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously composed row in place.
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }

}
