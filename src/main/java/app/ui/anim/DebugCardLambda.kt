/*
 * Renders one of three Compose UI blocks from a single three-argument function object, building
 * each layout node by hand through the Composer. The constructor used fixes kind and what extra
 * and item hold, and invoke casts its arguments and fields to match. Kind 0 draws a full-size
 * centered box that shows either a sized indicator or a painter. Every other kind goes through
 * renderCard, which draws a category card for kind 1 and hands any other value to renderGoalCard.
 * Both cards share one left side: a numbered circular badge in the tint color above a small dot,
 * then a rounded icon box, then a weighted info column with rows specific to the item. Each node
 * is started, filled and ended in strict order, so every startReusableNode, replaceable group and
 * trace start must stay matched by its end call.
 */
package app.ui.anim

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.ComposeBridge
import app.compose.icon
import app.compose.initNode
import app.compose.spPacked
import app.compose.text
import app.compose.updateCompositeKeyHash
import app.debug.ui.h1_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import app.debug.consistency.GoalDebugData
import com.oblatia.app.data.entity.AppCategoryEntity
import e7.g0_2
import app.ui2.y0_2
import app.ui2.y_2
import kotlin.jvm.internal.Lambda
import labels.TextLabelLambda
import app.ui.anim.a_2
import app.ui.anim.j_2
import app.layout.r_2
import app.graphics.canvas.v_2

/**
 * Shared body of three composable content blocks, chosen by [kind]:
 * 0 draws the swipe-refresh indicator content, 1 a category debug card,
 * any other value a goal debug card.
 */
class DebugCardLambda : Lambda<Unit>, Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects the branch in both invoke and renderCard. Only the j_2 constructor sets 0, the value
     * 1 picks the category card, and every other value falls through to the goal card.
     */
    val kind: Int
    /**
     * A packed color held as a Long. In the cards it fills the badge and the dot and tints the
     * item icon. In the goal card it also colors the time icon and minutes text, and in the
     * category card it feeds the chip colors. For kind 0 it holds the constructor's bg argument
     * and goes to the indicator call.
     */
    val tint: Long
    /**
     * In the card kinds this integer is printed in the badge, so 3 shows as "3". For kind 0 it
     * holds the j_2 constructor's Int tint argument, and only the bits picked out by shr 18 and
     * 0x70 are used.
     */
    val value: Int
    /**
     * Holds a j_2 for kind 0 and an ImageVector icon otherwise; item holds an a_2, an AppCategoryEntity
     * for kind 1, or a GoalDebugData.
     */
    val extra: Any
    val item: Any

    /**
     * The kind passed here must not be 0, because invoke then casts extra to j_2 and item to a_2
     * and the ImageVector icon stored here would fail the cast.
     */
    constructor(tint: Long, value: Int, icon: ImageVector, item: Any, kind: Int) : super(3) {
        // Fields are copied from the arguments with no check that item or icon suits the kind. A
        // mismatch fails later, as a ClassCastException at the casts in invoke or the render
        // methods, not here.
        this.kind = kind
        this.tint = tint
        this.value = value
        this.extra = icon
        this.item = item
    }

    /**
     * Always yields kind 0. The names cross over: bg is stored in tint and the Int tint in value,
     * so the kind-0 branch reads the bg color from tint and the Int from value.
     */
    constructor(spec: j_2, bg: Long, tint: Int, item: a_2) : super(3) {
        this.kind = 0
        this.extra = spec
        this.tint = bg
        this.value = tint
        this.item = item
    }

    /**
     * Emits the goal card for any kind other than 0 and 1. It is reached only through renderCard,
     * which passes on the scope, composer and changed flags that invoke already cast. The scope
     * parameter is never read here.
     */
    private fun renderGoalCard(scope: r_2, composer: Composer, changed: Int) {
        // The mask 0x51 keeps bits 0, 4 and 6 of changed, and skipping is allowed only when
        // exactly bit 4 of those is set. For changed = 16, 16 and 0x51 = 16, so if the composer is
        // also skipping the old output is kept. For changed = 17 the result is 17, so the body
        // runs again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            // skipToGroupEnd keeps everything this body emitted last time. Nothing below runs,
            // including the trace calls, so no trace start is left unmatched.
            composer.skipToGroupEnd()
        } else {
            // A trace event is recorded only while a trace is being captured. The matching
            // traceEventEnd at the bottom uses the same check, so starts and ends pair up.
            if (isTraceInProgress()) {
                traceEventStart(-902277614, changed, -1,
                        "com.oblatia.app.ui.debug.GoalDebugCard.<anonymous> (DebugGoalsScreen.kt:183)")
            }
            // modifier is the empty Modifier. Each child below builds its own chain from it, so no
            // size, padding or background carries over from one child to the next.
            val modifier = Modifier
            val fillWidth = modifier.fillMaxWidth()
            val dp12 = 12f
            // The outer row fills the width with 12 dp padding on every side. Its content area is
            // therefore the card width minus 24 dp.
            val rowModifier = fillWidth.padding(Dp(dp12))
            val centerVertically = Alignment.CenterVertically
            val color: Long = tint
            // Only the first constructor can supply an ImageVector here and a GoalDebugData in
            // item. These two casts are where a wrong kind or item surfaces.
            val categoryIcon = extra as ImageVector
            val goal = item as GoalDebugData
            // Every node in this method is prepared the same way before it starts: a measure
            // policy, the current composite key hash, the composition-local map, and the modifier
            // materialized against this composer. The trailing 48 is a flag value passed through
            // unchanged.
            val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = ComposeBridge.materializeModifier(composer, rowModifier)
            // The same factory creates every row, column and box in this method, so all of them
            // are one node type that differs only in measure policy and modifier.
            val nodeFactory = ComposeBridge.CONSTRUCTOR
            // If the composer's applier is not an Applier, invalidApplier is called before any
            // node is started. This check repeats before every node below.
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            // On first composition (inserting) a new node is created from nodeFactory. On
            // recomposition useNode steps onto the node already in this slot. Both passes must
            // therefore emit the same node sequence outside the replaceable groups.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val rowComposer = composer
            val setMeasurePolicy = ComposeBridge.SET_MEASURE_POLICY
            // The outer row writes its measure policy and locals inline. Each nested node below
            // passes the same setter pairs to initNode instead.
            Updater<Any>(rowComposer).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeBridge.SET_LOCALS
            Updater<Any>(rowComposer).set(rowLocals, setLocals)
            val setKeyHash = ComposeBridge.SET_KEY_HASH
            // The key hash is written when the node is new or the remembered value differs, so an
            // unchanged recomposition skips the write. On the first pass inserting is true, so the
            // hash is written exactly once there.
            if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                updateCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeBridge.SET_MODIFIER
            // The materialized modifier is applied last, after the policy, locals and key hash are
            // set.
            Updater<Any>(rowComposer).set(rowMaterialized, setModifier)
            // rowScope is kept only so the info column can call weight further down.
            val rowScope = ComposeBridge.ROW_SCOPE
            val centerHorizontally = Alignment.CenterHorizontally
            // The index column is fixed at 48 dp wide and centers its children horizontally: the
            // badge, a 4 dp gap, then the dot.
            val indexColumnModifier = modifier.width(Dp(48f))
            val arrangementTop = Arrangement.Top
            val indexColumnPolicy = ComposeBridge.columnMeasurePolicy(arrangementTop, centerHorizontally, composer, 48)
            val indexColumnKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val indexColumnLocals = composer.currentCompositionLocalMap
            val indexColumnMaterialized = ComposeBridge.materializeModifier(composer, indexColumnModifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val indexColumnComposer = initNode(composer, indexColumnPolicy, setMeasurePolicy, indexColumnLocals, setLocals)
            if (indexColumnComposer.inserting || indexColumnComposer.rememberedValue() != indexColumnKeyHash) {
                updateCompositeKeyHash(indexColumnKeyHash, indexColumnComposer, indexColumnKeyHash, setKeyHash)
            }
            Updater<Any>(indexColumnComposer).set(indexColumnMaterialized, setModifier)
            val dp24 = 24f
            val badgeSize = modifier.size(Dp(dp24))
            val circleShape = CircleShape
            // The badge is a 24 dp circle filled with the tint. The Long is reinterpreted bit for
            // bit as a ULong, so -1L becomes ULong.MAX_VALUE and the packed bits reach Color
            // unchanged.
            val badgeModifier = badgeSize.background(Color((color).toULong()), circleShape)
            val center = Alignment.Center
            val badgePolicy = ComposeBridge.boxMeasurePolicy(center, false)
            val badgeKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeMaterialized = ComposeBridge.materializeModifier(composer, badgeModifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val badgeComposer = initNode(composer, badgePolicy, setMeasurePolicy, badgeLocals, setLocals)
            if (badgeComposer.inserting || badgeComposer.rememberedValue() != badgeKeyHash) {
                updateCompositeKeyHash(badgeKeyHash, badgeComposer, badgeKeyHash, setKeyHash)
            }
            Updater<Any>(badgeComposer).set(badgeMaterialized, setModifier)
            // There is no range check, so -2 prints "-2" and 1000 prints all four digits inside
            // the 24 dp circle.
            val number = value.toString()
            val numberFontSize = spPacked(12)
            val numberWeight = r1.n_2.p
            text(number, null, v_2.e, numberFontSize, null, numberWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 200064, 0, 131026)
            // This closes the badge box. The index column stays open for the spacer and the dot.
            composer.endNode()
            val dp4 = 4f
            ComposeBridge.spacer(modifier.height(Dp(dp4)), composer, 6)
            val dp8 = 8f
            // An 8 dp dot in the same tint sits under the badge. It is emitted through
            // ComposeBridge.box rather than through an explicit startReusableNode block.
            ComposeBridge.box(modifier.size(Dp(dp8)).background(Color((color).toULong()), circleShape), composer, 0)
            // This closes the index column, which returns emission to the outer row.
            composer.endNode()
            ComposeBridge.spacer(modifier.width(Dp(dp12)), composer, 6)
            // The icon box is 40 dp square with 8 dp rounded corners on a fixed background color.
            // It centers a 24 dp icon, which leaves (40 − 24) / 2 = 8 dp on each side.
            val iconBoxModifier = modifier.size(Dp(40f)).background(Color((Color(4294309365L).value.toLong()).toULong()), RoundedCornerShape(Dp(dp8)))
            val iconBoxPolicy = ComposeBridge.boxMeasurePolicy(center, false)
            val iconBoxKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val iconBoxLocals = composer.currentCompositionLocalMap
            val iconBoxMaterialized = ComposeBridge.materializeModifier(composer, iconBoxModifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val iconBoxComposer = initNode(composer, iconBoxPolicy, setMeasurePolicy, iconBoxLocals, setLocals)
            if (iconBoxComposer.inserting || iconBoxComposer.rememberedValue() != iconBoxKeyHash) {
                updateCompositeKeyHash(iconBoxKeyHash, iconBoxComposer, iconBoxKeyHash, setKeyHash)
            }
            Updater<Any>(iconBoxComposer).set(iconBoxMaterialized, setModifier)
            // The icon tint is the card color, and the second argument is passed to icon as its
            // content description.
            icon(categoryIcon, "\u5206\u7c7b\u56fe\u6807", modifier.size(Dp(dp24)), color,
                    composer, 432, 0)
            composer.endNode()
            ComposeBridge.spacer(modifier.width(Dp(dp12)), composer, 6)
            // weight(1) gives the info column all the width left after the fixed children. For a
            // 360 dp card: 360 − 24 padding − (48 + 12 + 40 + 12) = 224 dp.
            val infoColumnModifier = with(rowScope) { Modifier.weight(1.0f) }
            val alignStart = Alignment.Start
            // Children of the info column line up at the start edge, while the index column
            // centers its children.
            val infoColumnPolicy = ComposeBridge.columnMeasurePolicy(arrangementTop, alignStart, composer, 0)
            val infoColumnKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val infoColumnLocals = composer.currentCompositionLocalMap
            val infoColumnMaterialized = ComposeBridge.materializeModifier(composer, infoColumnModifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val infoColumnComposer = initNode(composer, infoColumnPolicy, setMeasurePolicy, infoColumnLocals, setLocals)
            if (infoColumnComposer.inserting || infoColumnComposer.rememberedValue() != infoColumnKeyHash) {
                updateCompositeKeyHash(infoColumnKeyHash, infoColumnComposer, infoColumnKeyHash, setKeyHash)
            }
            Updater<Any>(infoColumnComposer).set(infoColumnMaterialized, setModifier)
            val headerModifier = modifier.fillMaxWidth()
            // The header row uses SpaceBetween, so the name sits at the start edge and the time
            // row at the end edge of the 224 dp in the example above.
            val headerPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
            val headerKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = ComposeBridge.materializeModifier(composer, headerModifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val headerComposer = initNode(composer, headerPolicy, setMeasurePolicy, headerLocals, setLocals)
            if (headerComposer.inserting || headerComposer.rememberedValue() != headerKeyHash) {
                updateCompositeKeyHash(headerKeyHash, headerComposer, headerKeyHash, setKeyHash)
            }
            Updater<Any>(headerComposer).set(headerMaterialized, setModifier)
            val name = goal.name
            val nameFontSize = spPacked(16)
            val nameWeight = r1.n_2.d
            // conditionWeight is the same weight object as the name's and is reused for the
            // condition label below.
            val conditionWeight = nameWeight
            text(name, null, Color(4280361249L).value.toLong(), nameFontSize, null, nameWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
            // The time row places the icon and minutes text 4 dp apart, both in the card color. It
            // takes only the plain modifier, so it wraps its content.
            val timeRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(dp4)), centerVertically, composer, 54)
            val timeRowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val timeRowLocals = composer.currentCompositionLocalMap
            val timeRowMaterialized = ComposeBridge.materializeModifier(composer, modifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val timeRowComposer = initNode(composer, timeRowPolicy, setMeasurePolicy, timeRowLocals, setLocals)
            if (timeRowComposer.inserting || timeRowComposer.rememberedValue() != timeRowKeyHash) {
                updateCompositeKeyHash(timeRowKeyHash, timeRowComposer, timeRowKeyHash, setKeyHash)
            }
            Updater<Any>(timeRowComposer).set(timeRowMaterialized, setModifier)
            val timeIcon = t4.d_2.y()
            val dp16 = 16f
            icon(timeIcon, "\u65f6\u95f4", modifier.size(Dp(dp16)), color, composer,
                    432, 0)
            // The minutes text is targetMinutes followed by a fixed suffix. A value of 30 renders
            // as "30" plus that suffix, and no unit conversion is done.
            text("${goal.targetMinutes}\u5206\u949f", null, color, spPacked(14), null, numberWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            // The first endNode closes the time row and the second closes the header row,
            // returning to the info column.
            composer.endNode()
            composer.endNode()
            ComposeBridge.spacer(modifier.height(Dp(dp4)), composer, 6)
            val conditionRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(dp4)), centerVertically, composer, 54)
            val conditionRowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val conditionRowLocals = composer.currentCompositionLocalMap
            val conditionRowMaterialized = ComposeBridge.materializeModifier(composer, modifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val conditionRowComposer = initNode(composer, conditionRowPolicy, setMeasurePolicy, conditionRowLocals,
                    setLocals)
            if (conditionRowComposer.inserting || conditionRowComposer.rememberedValue() != conditionRowKeyHash) {
                updateCompositeKeyHash(conditionRowKeyHash, conditionRowComposer, conditionRowKeyHash, setKeyHash)
            }
            Updater<Any>(conditionRowComposer).set(conditionRowMaterialized, setModifier)
            val conditionType = goal.conditionType
            // A conditionType of 0 selects the first icon, color and label. Every other value,
            // such as 1 or 2, shares the second set, so this row has only two variants.
            val conditionIcon = if (conditionType == 0) f4.b_2.e() else h1_2.e0()
            val conditionColor = androidx.compose.ui.graphics.a_2.d(if (conditionType == 0) 4279858898L else 4281896508L)
            val conditionText = if (conditionType == 0) "\u2264\u76ee\u6807\u7b97\u5b8c\u6210" else "\u2265\u76ee\u6807\u7b97\u5b8c\u6210"
            icon(conditionIcon, "\u6761\u4ef6", modifier.size(Dp(dp16)), conditionColor,
                    composer, 432, 0)
            // The label gets a fixed prefix and is drawn at 12 sp in the same color as its icon.
            text("\u6761\u4ef6: " + conditionText, null, conditionColor, spPacked(12), null, conditionWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            composer.endNode()
            ComposeBridge.spacer(modifier.height(Dp(6f)), composer, 6)
            // The details column places its children 2 dp apart at the start edge. It holds the
            // optional reward and punishment rows and the category ID line, which is always
            // present.
            val detailsColumnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(Dp(2f)), alignStart, composer, 6)
            val detailsColumnKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
            val detailsColumnLocals = composer.currentCompositionLocalMap
            val detailsColumnMaterialized = ComposeBridge.materializeModifier(composer, modifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val detailsColumnComposer = initNode(composer, detailsColumnPolicy, setMeasurePolicy, detailsColumnLocals,
                    setLocals)
            if (detailsColumnComposer.inserting || detailsColumnComposer.rememberedValue() != detailsColumnKeyHash) {
                updateCompositeKeyHash(detailsColumnKeyHash, detailsColumnComposer, detailsColumnKeyHash, setKeyHash)
            }
            Updater<Any>(detailsColumnComposer).set(detailsColumnMaterialized, setModifier)
            // The reward row sits in its own replaceable group with a fixed key. Adding or
            // removing it between recompositions changes only this group and does not shift the
            // slots of the punishment group that follows.
            composer.startReplaceableGroup(-1190703219)
            val reward = goal.reward
            // An empty reward emits nothing inside the group. Any non-empty string, even one
            // space, shows the row.
            if (reward.length > 0) {
                val rewardRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(dp4)), centerVertically, composer, 54)
                val rewardRowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                val rewardRowLocals = composer.currentCompositionLocalMap
                val rewardRowMaterialized = ComposeBridge.materializeModifier(composer, modifier)
                if (composer.applier !is Applier<*>) {
                    ComposeBridge.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val rewardRowComposer = initNode(composer, rewardRowPolicy, setMeasurePolicy, rewardRowLocals, setLocals)
                if (rewardRowComposer.inserting || rewardRowComposer.rememberedValue() != rewardRowKeyHash) {
                    updateCompositeKeyHash(rewardRowKeyHash, rewardRowComposer, rewardRowKeyHash, setKeyHash)
                }
                Updater<Any>(rewardRowComposer).set(rewardRowMaterialized, setModifier)
                val rewardIcon = t4.e_2.L()
                val rewardColor = Color(4294940672L).value.toLong()
                // The reward icon is a fixed 14 dp size and a fixed color, independent of the card
                // tint.
                icon(rewardIcon, "\u5956\u52b1", modifier.size(Dp(14f)), rewardColor,
                        composer, 3504, 0)
                // The text is a fixed prefix plus the reward string, drawn at 11 sp with no weight
                // set.
                val rewardText = "\u5956\u52b1: " + reward
                val smallFontSize = spPacked(11)
                text(rewardText, null, Color(4284900966L).value.toLong(), smallFontSize, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                composer.endNode()
            }
            composer.endReplaceableGroup()
            // This group works like the reward group but has its own key, so each optional row
            // keeps a separate slot.
            composer.startReplaceableGroup(-1190702321)
            val punishment = goal.punishment
            // An empty punishment string skips the row, and a non-empty one shows it with its own
            // icon and color.
            if (punishment.length > 0) {
                val punishmentRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(dp4)), centerVertically, composer, 54)
                val punishmentRowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                val punishmentRowLocals = composer.currentCompositionLocalMap
                val punishmentRowMaterialized = ComposeBridge.materializeModifier(composer, modifier)
                if (composer.applier !is Applier<*>) {
                    ComposeBridge.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val punishmentRowComposer = initNode(composer, punishmentRowPolicy, setMeasurePolicy, punishmentRowLocals,
                        setLocals)
                if (punishmentRowComposer.inserting || punishmentRowComposer.rememberedValue() != punishmentRowKeyHash) {
                    updateCompositeKeyHash(punishmentRowKeyHash, punishmentRowComposer, punishmentRowKeyHash, setKeyHash)
                }
                Updater<Any>(punishmentRowComposer).set(punishmentRowMaterialized, setModifier)
                val punishmentIcon = g0_2.w()
                val punishmentColor = Color(4294198070L).value.toLong()
                icon(punishmentIcon, "\u60e9\u7f5a", modifier.size(Dp(14f)),
                        punishmentColor, composer, 3504, 0)
                val punishmentText = "\u60e9\u7f5a: " + punishment
                val smallFontSize = spPacked(11)
                text(punishmentText, null, Color(4284900966L).value.toLong(), smallFontSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                composer.endNode()
            }
            composer.endReplaceableGroup()
            // The category ID line is always emitted. categoryId goes through string
            // concatenation, so it prints in its toString form after a fixed prefix.
            val categoryIdText = "\u5206\u7c7bID: " + goal.categoryId
            val tinyFontSize = spPacked(10)
            val categoryIdColor = Color(4288256409L).value.toLong()
            // The text gets a 4 dp rounded background, and the result passes through b_2.o with 4
            // and 1 before reaching text.
            text(categoryIdText,
                    androidx.compose.foundation.layout.b_2.o(modifier.background(Color((Color(4293980400L).value.toLong()).toULong()), RoundedCornerShape(Dp(dp4))), dp4, 1f), categoryIdColor,
                    tinyFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                    131056)
            // This closes the details column. The next two endNode calls close the info column and
            // then the outer row, in that order.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            // This ends the trace event begun at the top, under the same capture check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * kind 1 draws the category card inline, and every other value goes to renderGoalCard. invoke
     * calls this method for every kind except 0.
     */
    fun renderCard(scope: r_2, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // The skip rule matches the goal card: skip only when changed and 0x51 equals 16
                // and the composer is skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(890361781, changed, -1,
                                "com.oblatia.app.ui.debug.CategoryDebugCard.<anonymous> (DebugCategoriesScreen.kt:206)")
                    }
                    val modifier = Modifier
                    val fillWidth = modifier.fillMaxWidth()
                    val dp12 = 12f
                    val rowModifier = fillWidth.padding(Dp(dp12))
                    val centerVertically = Alignment.CenterVertically
                    val color: Long = tint
                    // Here extra must be an ImageVector and item an AppCategoryEntity. The first
                    // constructor with kind 1 is the only path that supplies both.
                    val categoryIcon = extra as ImageVector
                    val category = item as AppCategoryEntity
                    val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposeBridge.materializeModifier(composer, rowModifier)
                    val nodeFactory = ComposeBridge.CONSTRUCTOR
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = composer
                    val setMeasurePolicy = ComposeBridge.SET_MEASURE_POLICY
                    Updater<Any>(rowComposer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeBridge.SET_LOCALS
                    Updater<Any>(rowComposer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeBridge.SET_KEY_HASH
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        updateCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeBridge.SET_MODIFIER
                    Updater<Any>(rowComposer).set(rowMaterialized, setModifier)
                    val rowScope = ComposeBridge.ROW_SCOPE
                    // The left side, from here through the icon box, repeats the goal card's
                    // layout: a 48 dp index column, a 24 dp badge, a 4 dp gap, an 8 dp dot and a
                    // 40 dp icon box.
                    val centerHorizontally = Alignment.CenterHorizontally
                    val indexColumnModifier = modifier.width(Dp(48f))
                    val arrangementTop = Arrangement.Top
                    val indexColumnPolicy = ComposeBridge.columnMeasurePolicy(arrangementTop, centerHorizontally, composer, 48)
                    val indexColumnKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val indexColumnLocals = composer.currentCompositionLocalMap
                    val indexColumnMaterialized = ComposeBridge.materializeModifier(composer, indexColumnModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val indexColumnComposer = initNode(composer, indexColumnPolicy, setMeasurePolicy, indexColumnLocals,
                            setLocals)
                    if (indexColumnComposer.inserting || indexColumnComposer.rememberedValue() != indexColumnKeyHash) {
                        updateCompositeKeyHash(indexColumnKeyHash, indexColumnComposer, indexColumnKeyHash, setKeyHash)
                    }
                    Updater<Any>(indexColumnComposer).set(indexColumnMaterialized, setModifier)
                    val dp24 = 24f
                    val badgeSize = modifier.size(Dp(dp24))
                    val circleShape = CircleShape
                    val badgeModifier = badgeSize.background(Color((color).toULong()), circleShape)
                    val center = Alignment.Center
                    val badgePolicy = ComposeBridge.boxMeasurePolicy(center, false)
                    val badgeKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val badgeLocals = composer.currentCompositionLocalMap
                    val badgeMaterialized = ComposeBridge.materializeModifier(composer, badgeModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val badgeComposer = initNode(composer, badgePolicy, setMeasurePolicy, badgeLocals, setLocals)
                    if (badgeComposer.inserting || badgeComposer.rememberedValue() != badgeKeyHash) {
                        updateCompositeKeyHash(badgeKeyHash, badgeComposer, badgeKeyHash, setKeyHash)
                    }
                    Updater<Any>(badgeComposer).set(badgeMaterialized, setModifier)
                    val number = value.toString()
                    val numberFontSize = spPacked(12)
                    val numberWeight = r1.n_2.p
                    text(number, null, v_2.e, numberFontSize, null, numberWeight, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 200064, 0, 131026)
                    composer.endNode()
                    val dp4 = 4f
                    ComposeBridge.spacer(modifier.height(Dp(dp4)),
                            composer, 6)
                    val dp8 = 8f
                    ComposeBridge.box(modifier.size(Dp(dp8)).background(Color((color).toULong()), circleShape), composer, 0)
                    composer.endNode()
                    ComposeBridge.spacer(modifier.width(Dp(dp12)),
                            composer, 6)
                    val iconBoxModifier = modifier.size(Dp(40f)).background(Color((Color(4294309365L).value.toLong()).toULong()), RoundedCornerShape(Dp(dp8)))
                    val iconBoxPolicy = ComposeBridge.boxMeasurePolicy(center, false)
                    val iconBoxKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val iconBoxLocals = composer.currentCompositionLocalMap
                    val iconBoxMaterialized = ComposeBridge.materializeModifier(composer, iconBoxModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val iconBoxComposer = initNode(composer, iconBoxPolicy, setMeasurePolicy, iconBoxLocals, setLocals)
                    if (iconBoxComposer.inserting || iconBoxComposer.rememberedValue() != iconBoxKeyHash) {
                        updateCompositeKeyHash(iconBoxKeyHash, iconBoxComposer, iconBoxKeyHash, setKeyHash)
                    }
                    Updater<Any>(iconBoxComposer).set(iconBoxMaterialized, setModifier)
                    icon(categoryIcon, "\u5206\u7c7b\u56fe\u6807", modifier.size(Dp(dp24)),
                            color, composer, 432, 0)
                    composer.endNode()
                    ComposeBridge.spacer(modifier.width(Dp(dp12)),
                            composer, 6)
                    // weight(1) hands the info column the remaining row width, 224 dp in a 360 dp
                    // card as worked out for the goal card.
                    val infoColumnModifier = with(rowScope) { Modifier.weight(1.0f) }
                    val infoColumnPolicy = ComposeBridge.columnMeasurePolicy(arrangementTop, Alignment.Start, composer, 0)
                    val infoColumnKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val infoColumnLocals = composer.currentCompositionLocalMap
                    val infoColumnMaterialized = ComposeBridge.materializeModifier(composer, infoColumnModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val infoColumnComposer = initNode(composer, infoColumnPolicy, setMeasurePolicy, infoColumnLocals,
                            setLocals)
                    if (infoColumnComposer.inserting || infoColumnComposer.rememberedValue() != infoColumnKeyHash) {
                        updateCompositeKeyHash(infoColumnKeyHash, infoColumnComposer, infoColumnKeyHash, setKeyHash)
                    }
                    Updater<Any>(infoColumnComposer).set(infoColumnMaterialized, setModifier)
                    val headerModifier = modifier.fillMaxWidth()
                    // In this header, SpaceBetween puts the category name at the start and the ID
                    // text at the end.
                    val headerPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
                    val headerKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = ComposeBridge.materializeModifier(composer, headerModifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val headerComposer = initNode(composer, headerPolicy, setMeasurePolicy, headerLocals, setLocals)
                    if (headerComposer.inserting || headerComposer.rememberedValue() != headerKeyHash) {
                        updateCompositeKeyHash(headerKeyHash, headerComposer, headerKeyHash, setKeyHash)
                    }
                    Updater<Any>(headerComposer).set(headerMaterialized, setModifier)
                    val name = category.name
                    val nameFontSize = spPacked(16)
                    val nameWeight = r1.n_2.d
                    text(name, null, Color(4280361249L).value.toLong(), nameFontSize, null, nameWeight,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    // The ID text is a fixed prefix plus id in its toString form, on a 4 dp
                    // rounded background. It passes through b_2.o with 6 and 2, where the goal
                    // card's category ID uses 4 and 1.
                    val idText = "ID: " + category.id
                    val idFontSize = spPacked(12)
                    val idColor = Color(4284900966L).value.toLong()
                    text(idText,
                            androidx.compose.foundation.layout.b_2.o(modifier.background(Color((Color(4293980400L).value.toLong()).toULong()), RoundedCornerShape(Dp(dp4))), 6f, 2f), idColor, idFontSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056)
                    composer.endNode()
                    ComposeBridge.spacer(modifier.height(Dp(dp4)),
                            composer, 6)
                    // The target row places the type chip and the display-order text 8 dp apart.
                    val targetRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(dp8)), centerVertically, composer, 54)
                    val targetRowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val targetRowLocals = composer.currentCompositionLocalMap
                    val targetRowMaterialized = ComposeBridge.materializeModifier(composer, modifier)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val targetRowComposer = initNode(composer, targetRowPolicy, setMeasurePolicy, targetRowLocals,
                            setLocals)
                    if (targetRowComposer.inserting || targetRowComposer.rememberedValue() != targetRowKeyHash) {
                        updateCompositeKeyHash(targetRowKeyHash, targetRowComposer, targetRowKeyHash, setKeyHash)
                    }
                    Updater<Any>(targetRowComposer).set(targetRowMaterialized, setModifier)
                    val targetType = category.targetType
                    // "LESS_THAN" and "MORE_THAN" map to two fixed labels, and any other
                    // targetType is shown as is. For example, "ABC" would appear on the chip as
                    // "ABC".
                    val targetLabel = if (targetType == "LESS_THAN") "\u2264\u76ee\u6807\u7b97\u5b8c\u6210"
                            else if (targetType == "MORE_THAN") "\u2265\u76ee\u6807\u7b97\u5b8c\u6210"
                            else category.targetType
                    // The chip colors come from y_2.a, called with the card tint.
                    val chipColors = y_2.a(color, composer, 0)
                    val chipModifier = modifier.height(Dp(20f))
                    // The chip label is wrapped as a composable lambda at a fixed key, with
                    // TextLabelLambda carrying targetLabel. The chip modifier fixes its height at
                    // 20 dp.
                    y0_2.a(p0.g_2.C, composableLambda(composer, -1327355132, true,
                            TextLabelLambda(targetLabel, 2)), chipModifier, false, null, null, null, chipColors, null, null,
                            null, composer, 438, 0, 1912)
                    // The display order prints after a fixed prefix at 12 sp in a fixed gray-range
                    // color. Its value is not formatted beyond toString.
                    val orderText = "\u663e\u793a\u987a\u5e8f: " + category.displayOrder
                    val orderFontSize = spPacked(12)
                    text(orderText, null, Color(4284900966L).value.toLong(), orderFontSize, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                    // This closes the target row. A 4 dp spacer then separates it from the status
                    // row.
                    composer.endNode()
                    ComposeBridge.spacer(modifier.height(Dp(dp4)),
                            composer, 6)
                    // isLocked chooses between two status rows, each in a replaceable group with
                    // its own key. Toggling the flag replaces one group with the other instead of
                    // updating the other branch's nodes in place.
                    if (category.isLocked) {
                        composer.startReplaceableGroup(-703513977)
                        val statusRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(dp4)), centerVertically, composer, 54)
                        val statusRowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                        val statusRowLocals = composer.currentCompositionLocalMap
                        val statusRowMaterialized = ComposeBridge.materializeModifier(composer, modifier)
                        if (composer.applier !is Applier<*>) {
                            ComposeBridge.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val statusRowComposer = initNode(composer, statusRowPolicy, setMeasurePolicy, statusRowLocals,
                                setLocals)
                        if (statusRowComposer.inserting || statusRowComposer.rememberedValue() != statusRowKeyHash) {
                            updateCompositeKeyHash(statusRowKeyHash, statusRowComposer, statusRowKeyHash, setKeyHash)
                        }
                        Updater<Any>(statusRowComposer).set(statusRowMaterialized, setModifier)
                        // The lock icon and its label share one fixed color, and the label reuses
                        // the name's weight.
                        val lockIcon = l5.g_2.S()
                        val lockColor = Color(4292030255L).value.toLong()
                        icon(lockIcon, "\u9501\u5b9a", modifier.size(Dp(16f)), lockColor,
                                composer, 3504, 0)
                        val statusFontSize = spPacked(12)
                        // The locked label is a fixed string, so it does not depend on any field
                        // of the category apart from isLocked.
                        text("\u7cfb\u7edf\u9501\u5b9a\u5206\u7c7b", null,
                                Color(4292030255L).value.toLong(), statusFontSize, null, nameWeight, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                        composer.endNode()
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-703513186)
                        val statusRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(dp4)), centerVertically, composer, 54)
                        val statusRowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                        val statusRowLocals = composer.currentCompositionLocalMap
                        val statusRowMaterialized = ComposeBridge.materializeModifier(composer, modifier)
                        if (composer.applier !is Applier<*>) {
                            ComposeBridge.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val statusRowComposer = initNode(composer, statusRowPolicy, setMeasurePolicy, statusRowLocals,
                                setLocals)
                        if (statusRowComposer.inserting || statusRowComposer.rememberedValue() != statusRowKeyHash) {
                            updateCompositeKeyHash(statusRowKeyHash, statusRowComposer, statusRowKeyHash, setKeyHash)
                        }
                        Updater<Any>(statusRowComposer).set(statusRowMaterialized, setModifier)
                        // In the unlocked branch, the icon and label share a second fixed color
                        // and the label again uses the name's weight.
                        val editIcon = t4.d_2.w()
                        val editColor = Color(4283215696L).value.toLong()
                        icon(editIcon, "\u53ef\u7f16\u8f91", modifier.size(Dp(16f)),
                                editColor, composer, 3504, 0)
                        val statusFontSize = spPacked(12)
                        text("\u7528\u6237\u53ef\u7f16\u8f91", null, Color(4283215696L).value.toLong(),
                                statusFontSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 200070, 0, 131026)
                        composer.endNode()
                        composer.endReplaceableGroup()
                    }
                    // Closes the info column, then the outer row.
                    composer.endNode()
                    composer.endNode()
                    if (j0.a_2.y(composer)) {
                        traceEventEnd()
                    }
                }
            }
            else -> renderGoalCard(scope, composer, changed)
        }
    }

    /**
     * The three arguments are the scope or flag, the Composer and the changed bits, and they are
     * cast here by kind. A wrong argument type fails at these casts.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 the first argument is a Boolean flag rather than a scope.
                val iconVisible = first as Boolean
                val composer = second as Composer
                val changed = (third as Number).toInt()
                var dirty = changed
                // If the caller left iconVisible's bits unset (changed and 0xe is 0), the composer
                // is asked whether iconVisible differs from last time. It ORs 4 into dirty if it
                // does and 2 if not.
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(iconVisible)) 4 else 2) or changed
                }
                // With changed = 16 and iconVisible unchanged, dirty = 18 and 18 and 0x5b = 18, so
                // it may skip. If iconVisible changed, dirty = 20 and 20 and 0x5b = 16, so the
                // body runs.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(39176424, changed, -1,
                                "com.google.accompanist.swiperefresh.SwipeRefreshIndicator.<anonymous>.<anonymous> (SwipeRefreshIndicator.kt:213)")
                    }
                    val modifier = Modifier
                    // The box fills all available space and centers its single child.
                    val fillMaxSize: FillElement = Modifier.fillMaxSize()
                    val center = Alignment.Center
                    // The casts need the j_2 constructor's values: extra must be a j_2 and item an
                    // a_2.
                    val sizes = extra as j_2
                    val color: Long = tint
                    val painter = item as a_2
                    // The groups opened here close in reverse order at the end: first the
                    // 2058660585 group, then the node, then -1323940314, then 733328855. Any early
                    // exit between them would leave the composer unbalanced.
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = q.l_2.f(center, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeBridge.CONSTRUCTOR
                    // The materializer is built from fillMaxSize and invoked only after the node's
                    // policy, locals and key hash are written.
                    val materializer = androidx.compose.ui.layout.a_2.i(fillMaxSize)
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxComposer = composer
                    Updater<Any>(boxComposer).set(boxPolicy, ComposeBridge.SET_MEASURE_POLICY)
                    Updater<Any>(boxComposer).set(currentCompositionLocalMap, ComposeBridge.SET_LOCALS)
                    val setKeyHash = ComposeBridge.SET_KEY_HASH
                    if (boxComposer.inserting || boxComposer.rememberedValue() != currentCompositeKeyHash) {
                        updateCompositeKeyHash(currentCompositeKeyHash, boxComposer, currentCompositeKeyHash, setKeyHash)
                    }
                    // The box's modifier is applied through a SkippableUpdater wrapped around this
                    // composer.
                    materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // Each branch has its own group key, so switching iconVisible replaces the
                    // content instead of reusing the other branch's slots.
                    if (iconVisible) {
                        composer.startReplaceableGroup(-1527193583)
                        val radius = sizes.b
                        val stroke = sizes.c
                        // The indicator side is 2 × (sizes.b + sizes.c). For example, 10 and 2.5
                        // give a 25 dp square.
                        val indicatorModifier = modifier.size(Dp((radius + stroke) * 2))
                        // shr and and are infix calls of equal precedence evaluated left to right,
                        // so this means (value shr 18) and 0x70. For value 0x00400000 it gives 16,
                        // and for 0x01C00000 it gives 112.
                        b0.j_2.a(stroke, 0, value shr 18 and 0x70, 24, color, 0L, composer, indicatorModifier)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1527193245)
                        // When iconVisible is false, the painter from item is drawn with the fixed
                        // string "Refreshing" as the second argument and flags 56 and 124.
                        androidx.compose.foundation.a_2.b(painter, "Refreshing", null, null, null, 0.0f, null, composer,
                                56, 124)
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                    // This closes the centered box node. The two endReplaceableGroup calls after
                    // it close the outer groups opened before it.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Kind 1 and every other kind make identical calls here, and renderCard then splits
            // them by kind a second time.
            1 -> renderCard(first as r_2, second as Composer, (third as Number).toInt())
            else -> renderCard(first as r_2, second as Composer, (third as Number).toInt())
        }
    }
}
