/*
 * Supplies the composable bodies for the debug and settings screens, picking one by the integer
 * variant, and every body reads the one shared MutableState. invoke casts its three arguments to a
 * scope, a Composer and an Int of change flags. Variants 1 and 2 build a column layout node there;
 * every other variant goes to drawButtonContent, which switches on variant again. Variant 2 nests
 * a new instance with variant 1 inside a card and passes the same state, so both levels read one
 * value. Each body first checks whether it may skip, and may wrap its work in a trace section.
 */
package app.debug.ui

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.internal.l_2

import app.ui.ModifierCompanion
import app.ui.misc.Alignments
import app.ui.composables3.StateSetter
import app.ui2.ProgressIndicators
import app.ui2.TextComposables
import app.ui2.TypeStyleLocals
import app.ui2.TypeStyles
import app.ui.screens.ComposeUtils
import app.ui.chart.CardCompose
import app.ui.chart.CardComponents
import app.debug.ui.TableLambdas
import app.composition.KeyHashes
import app.layout.Arrangements
import app.layout.ButtonScope
import app.layout.CardScope
import app.layout.ColumnPolicies
import app.layout.ContentPadding
import app.node.ComposeNodeFactories

import com.oblatia.app.R

/**
 * Button, card and screen content for the debug and settings screens, chosen by [variant].
 */
class ScreenContentLambda2(
    val variant: Int,
    val enabledState: MutableState<*>
) : Function3<Any, Any, Any, Any> {

    /**
     * Draws the label inside a button. For variant 0 it shows a progress indicator while the state
     * holds true and a fixed text otherwise. For variants 3 to 7 and any other value it picks one
     * of two string resources by the state. For variant 0 and variants 4 to 7 the state must hold
     * a Boolean, or the cast throws ClassCastException. Variants 3 and other values read it
     * through StateAccess instead.
     */
    fun drawButtonContent(
        buttonScope: ButtonScope,
        composer: Composer,
        flags: Int
    ) {
        // Assigned at most once per call, inside whichever branch runs; variant 0 and the skip
        // paths never set it, since they draw fixed content or nothing.
        val labelRes: Int
        when (variant) {
            0 -> {
                // Skip check, repeated in each branch: if the flags masked with 0x51 equal 16 and
                // the composer reports skipping, the earlier output is kept. Flags 16 give 16 &
                // 0x51 = 16, so the body is skipped; flags 17 give 17, so it runs.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing is optional. The start here and the end at the close of the branch
                    // are guarded by the same check, so the trace section wraps just this body.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1928186107,
                            flags,
                            -1,
                            "com.oblatia.app.ui.debug.DebugDataCollectionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DebugDataCollectionScreen.kt:194)"
                        )
                    }
                    // Unchecked cast: a null or non-Boolean value here throws before anything is
                    // drawn.
                    val isEnabled = enabledState.value as Boolean
                    if (isEnabled) {
                        // Each branch opens a replaceable group with its own key, so the composer
                        // treats the indicator and the text as different content when the state
                        // flips. It then replaces the other branch's slots rather than trying to
                        // reuse them.
                        composer.startReplaceableGroup(-565014965)
                        // Circular indicator on the default modifier sized through c_2.m with 16;
                        // the numeric arguments and zero colours are passed as given.
                        ProgressIndicators.circular(
                            2,
                            0,
                            390,
                            26,
                            0L,
                            0L,
                            composer,
                            c_2.m(ModifierCompanion.instance, 16)
                        )
                        // Closes the indicator's group; each open must be matched in the same
                        // branch or the slot table goes out of step.
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-565014731)
                        // Fixed label; every zero and null argument leaves that attribute to
                        // TextComposables' defaults.
                        TextComposables.text(
                            text = "获取最近30分钟事件",
                            modifier = null,
                            color = 0L,
                            fontSize = 0L,
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0L,
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = 0L,
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            onTextLayout = null,
                            style = null,
                            composer = composer,
                            flags = 6,
                            flags2 = 0,
                            flags3 = 131070
                        )
                        composer.endReplaceableGroup()
                    }
                    // Closes the trace section opened at the start of this branch.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1559655870,
                            flags,
                            -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:246)"
                        )
                    }
                    // Variant 3 reads the state through StateAccess.getToggle rather than a direct
                    // cast. True picks settings_action_manage and false picks
                    // settings_action_enable, each under its own group key.
                    labelRes = if (StateAccess.getToggle(enabledState)) {
                        composer.startReplaceableGroup(1148005712)
                        R.string.settings_action_manage
                    } else {
                        composer.startReplaceableGroup(1148005765)
                        R.string.settings_action_enable
                    }
                    // The string lookup runs inside the group that either branch opened, and the
                    // one endReplaceableGroup below closes it whichever branch ran. Moving the
                    // close above the lookup would leave the lookup outside the group.
                    val text = l_2.r0(labelRes, composer)
                    composer.endReplaceableGroup()
                    // Label at 16 sp through ComposeUtils.toSp; flags 3072 and 131062 are passed
                    // with the arguments as the call's change bits.
                    TextComposables.text(
                        text = text,
                        modifier = null,
                        color = 0L,
                        fontSize = ComposeUtils.toSp(16),
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        flags = 3072,
                        flags2 = 0,
                        flags3 = 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            4 -> {
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -59692615,
                            flags,
                            -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:281)"
                        )
                    }
                    // Variants 4 to 7 repeat variant 3 but cast the state value to Boolean
                    // directly. They differ only in group keys and trace keys; for example, true
                    // gives settings_action_manage and false gives settings_action_enable.
                    labelRes = if (enabledState.value as Boolean) {
                        composer.startReplaceableGroup(1148007412)
                        R.string.settings_action_manage
                    } else {
                        composer.startReplaceableGroup(1148007465)
                        R.string.settings_action_enable
                    }
                    val text = l_2.r0(labelRes, composer)
                    composer.endReplaceableGroup()
                    TextComposables.text(
                        text = text,
                        modifier = null,
                        color = 0L,
                        fontSize = ComposeUtils.toSp(16),
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        flags = 3072,
                        flags2 = 0,
                        flags3 = 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            5 -> {
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1279663325,
                            flags,
                            -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:317)"
                        )
                    }
                    // Variant 5: the same label choice, under its own group keys.
                    labelRes = if (enabledState.value as Boolean) {
                        composer.startReplaceableGroup(1148009293)
                        R.string.settings_action_manage
                    } else {
                        composer.startReplaceableGroup(1148009346)
                        R.string.settings_action_enable
                    }
                    val text = l_2.r0(labelRes, composer)
                    composer.endReplaceableGroup()
                    TextComposables.text(
                        text = text,
                        modifier = null,
                        color = 0L,
                        fontSize = ComposeUtils.toSp(16),
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        flags = 3072,
                        flags2 = 0,
                        flags3 = 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            6 -> {
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            773237946,
                            flags,
                            -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:353)"
                        )
                    }
                    // Variant 6: the same label choice, under its own group keys.
                    labelRes = if (enabledState.value as Boolean) {
                        composer.startReplaceableGroup(1148010985)
                        R.string.settings_action_manage
                    } else {
                        composer.startReplaceableGroup(1148011038)
                        R.string.settings_action_enable
                    }
                    val text = l_2.r0(labelRes, composer)
                    composer.endReplaceableGroup()
                    TextComposables.text(
                        text = text,
                        modifier = null,
                        color = 0L,
                        fontSize = ComposeUtils.toSp(16),
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        flags = 3072,
                        flags2 = 0,
                        flags3 = 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            7 -> {
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1606168507,
                            flags,
                            -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:388)"
                        )
                    }
                    // Variant 7: the same label choice, under its own group keys.
                    labelRes = if (enabledState.value as Boolean) {
                        composer.startReplaceableGroup(1148012686)
                        R.string.settings_action_manage
                    } else {
                        composer.startReplaceableGroup(1148012739)
                        R.string.settings_action_enable
                    }
                    val text = l_2.r0(labelRes, composer)
                    composer.endReplaceableGroup()
                    TextComposables.text(
                        text = text,
                        modifier = null,
                        color = 0L,
                        fontSize = ComposeUtils.toSp(16),
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        flags = 3072,
                        flags2 = 0,
                        flags3 = 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Reached for any variant not matched above. Through invoke this means values
                // below 0 or above 7, since invoke handles 1 and 2 itself.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1855868228,
                            flags,
                            -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:426)"
                        )
                    }
                    // Reads the state through StateAccess.getFlag; the branches and the closing of
                    // the group follow the same pattern as variant 3.
                    labelRes = if (StateAccess.getFlag(enabledState)) {
                        composer.startReplaceableGroup(1148014464)
                        R.string.settings_action_manage
                    } else {
                        composer.startReplaceableGroup(1148014517)
                        R.string.settings_action_enable
                    }
                    val text = l_2.r0(labelRes, composer)
                    composer.endReplaceableGroup()
                    TextComposables.text(
                        text = text,
                        modifier = null,
                        color = 0L,
                        fontSize = ComposeUtils.toSp(16),
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        flags = 3072,
                        flags2 = 0,
                        flags3 = 131062
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * Called as a three-argument function with a scope, the Composer and the flags as a Number. A
     * wrong argument type throws ClassCastException before any drawing. It returns Unit on every
     * path.
     */
    override fun invoke(first: Any, second: Any, third: Any): Any {
        when (variant) {
            0 -> {
                // Variant 0 and variants 3 to 7, plus any other value, all go to
                // drawButtonContent, which chooses what to draw.
                drawButtonContent(first as ButtonScope, second as Composer, (third as Number).toInt())
                return Unit
            }
            1 -> {
                // Variant 1 is the card body of the chart test screen. It is a column padded by 16
                // holding a heading title and the test chosen by the state's integer value.
                val card = first as CardScope
                val composer = second as Composer
                val flags = (third as Number).toInt()
                // Same skip rule as the button bodies: flags masked with 0x51 must equal 16 and
                // the composer must report skipping.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -79099894,
                            flags,
                            -1,
                            "com.oblatia.app.ui.debug.DebugPieChartTestScreen.<anonymous>.<anonymous>.<anonymous> (DebugPieChartTestScreen.kt:86)"
                        )
                    }
                    // Padding of 16 applied to the default modifier through b_2.n before the
                    // modifier is materialized below.
                    val modifier = b_2.n(ModifierCompanion.instance, 16f)
                    // Children stack from the top with horizontal alignment from
                    // Alignments.horizontal.
                    val measurePolicy = ColumnPolicies.measurePolicy(
                        Arrangements.top,
                        Alignments.horizontal,
                        composer,
                        0
                    )
                    // Key hash, composition locals and the materialized modifier are captured
                    // before the node opens, so that they can be written onto it below.
                    val currentCompositeKeyHash = currentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ComposeUtils.materialize(composer, modifier)
                    val factory = ComposeNodeFactories.nodeFactory
                    // Emitting a node needs an Applier; otherwise invalidApplier is called.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Opens a reusable node that endNode must close after all children. On first
                    // insertion a node is created from the factory; on recomposition the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The Updater writes the measure policy, the locals and the modifier onto the
                    // current node, in that order, through the setters from ComposeNodeFactories.
                    val composeResult = Updater.constructor_impl(composer)
                    Updater.set_impl_2(composeResult, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
                    Updater.set_impl_2(composeResult, currentCompositionLocalMap, ComposeNodeFactories.setLocals)
                    val updater = ComposeNodeFactories.setKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs from the current one, so an unchanged hash causes no write.
                    if (composeResult.inserting || composeResult.rememberedValue() != currentCompositeKeyHash) {
                        KeyHashes.applyKeyHash(
                            currentCompositeKeyHash,
                            composeResult,
                            currentCompositeKeyHash,
                            updater
                        )
                    }
                    Updater.set_impl_2(composeResult, materialized, ComposeNodeFactories.setModifier)
                    if (isTraceInProgress()) {
                        // Reading typography gets its own trace section, nested inside this body's
                        // section and closed right after the read.
                        traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    // Reads the current typography from the composition local; a value of another
                    // type fails the cast to TypeStyles.
                    val typography = composer.consume(TypeStyleLocals.localTypeStyles) as TypeStyles
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.heading
                    // Title with the heading style; b_2.q adds spacing of 16 to the default
                    // modifier before it is passed in.
                    TextComposables.text(
                        text = "组件测试区域",
                        modifier = b_2.q(ModifierCompanion.instance, 0.0f, 0.0f, 0.0f, 16f, 7),
                        color = 0L,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = titleStyle,
                        composer = composer,
                        flags = 54,
                        flags2 = 0,
                        flags3 = 65532
                    )
                    // The state must hold a Number here. Values 0 to 4 pick defaultTest,
                    // secondTest, thirdTest, fourthTest or fifthTest. Any other value, such as 5
                    // or -1, falls back to defaultTest under its own group key, kept apart from
                    // value 0's group.
                    when ((enabledState.value as Number).toInt()) {
                        0 -> {
                            composer.startReplaceableGroup(-1331487121)
                            TableLambdas.defaultTest(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        1 -> {
                            composer.startReplaceableGroup(-1331487069)
                            TableLambdas.secondTest(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        2 -> {
                            composer.startReplaceableGroup(-1331487025)
                            TableLambdas.thirdTest(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        3 -> {
                            composer.startReplaceableGroup(-1331486976)
                            TableLambdas.fourthTest(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        4 -> {
                            composer.startReplaceableGroup(-1331486934)
                            TableLambdas.fifthTest(composer, 0)
                            composer.endReplaceableGroup()
                        }
                        else -> {
                            composer.startReplaceableGroup(-1331486882)
                            TableLambdas.defaultTest(composer, 0)
                            composer.endReplaceableGroup()
                        }
                    }
                    // Closes the column node; the title and the chosen test emitted between become
                    // its children.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                // Variant 2 is the screen body that receives the scaffold's content padding.
                val padding = first as ContentPadding
                val composer = second as Composer
                val flags = (third as Number).toInt()
                var flagsWithPadding = flags
                // When bits 0xE of the flags say nothing about the padding, the composer is asked
                // directly: 4 marks it changed and 2 marks it the same. For example, flags 0 with
                // unchanged padding become 2.
                if ((flags and 0xE) == 0) {
                    flagsWithPadding = flagsWithPadding or if (composer.changed(padding)) 4 else 2
                }
                // A skip needs the masked value 18. For example, flags 16 with unchanged padding
                // give 18, and the body may be skipped. With changed padding they give 20, and 20
                // & 0x5B = 16, so the body runs.
                if ((flagsWithPadding and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            469925618,
                            flagsWithPadding,
                            -1,
                            "com.oblatia.app.ui.debug.DebugPieChartTestScreen.<anonymous> (DebugPieChartTestScreen.kt:65)"
                        )
                    }
                    // The modifier is built from c_2.c with the padding through b_2.m, then a_2.m
                    // with a_2.j(composer), then 16 through b_2.n. It is applied in that order.
                    val base = b_2.m(c_2.c, padding)
                    val themed = a_2.m(base, a_2.j(composer))
                    val modifier = b_2.n(themed, 16f)
                    // Children are spaced 16 apart.
                    val measurePolicy = ColumnPolicies.measurePolicy(
                        Arrangements.spacedBy(16f),
                        Alignments.horizontal,
                        composer,
                        6
                    )
                    val currentCompositeKeyHash = currentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ComposeUtils.materialize(composer, modifier)
                    val factory = ComposeNodeFactories.nodeFactory
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val composeResult = Updater.constructor_impl(composer)
                    Updater.set_impl_2(composeResult, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
                    Updater.set_impl_2(composeResult, currentCompositionLocalMap, ComposeNodeFactories.setLocals)
                    val updater = ComposeNodeFactories.setKeyHash
                    if (composeResult.inserting || composeResult.rememberedValue() != currentCompositeKeyHash) {
                        KeyHashes.applyKeyHash(
                            currentCompositeKeyHash,
                            composeResult,
                            currentCompositeKeyHash,
                            updater
                        )
                    }
                    Updater.set_impl_2(composeResult, materialized, ComposeNodeFactories.setModifier)
                    // The current selection is read as an integer and passed as the first argument
                    // of testSelector.
                    val title = (enabledState.value as Number).toInt()
                    composer.startReplaceableGroup(-1417164579)
                    // The setter is remembered. A new StateSetter(2, enabledState) is built and
                    // stored only when the composer reports the state object changed or nothing is
                    // stored yet (Composer.Empty). Otherwise the same instance is passed to
                    // testSelector on each recomposition.
                    val changed = composer.changed(enabledState)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = StateSetter(2, enabledState)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Unchecked cast of the remembered value to a one-argument function.
                    val setter = rememberedValue as Function1<Any, Any>
                    composer.endReplaceableGroup()
                    TableLambdas.testSelector(title, setter, composer, 0)
                    // Divider between the selector and the card; null and zero arguments with the
                    // last value 7 are passed as given.
                    CardComponents.divider(null, 0.0f, 0L, composer, 0, 7)
                    val innerModifier = c_2.f(ModifierCompanion.instance)
                    // The card uses c_2.f on the default modifier. Its content is a
                    // composableLambda keyed -79099894 wrapping a variant-1 instance over the same
                    // enabledState, so the card shows the test for the value that testSelector
                    // receives.
                    CardCompose.card(
                        innerModifier,
                        null,
                        null,
                        null,
                        null,
                        composableLambda(composer, -79099894, true, ScreenContentLambda2(1, enabledState)),
                        composer,
                        196614,
                        30
                    )
                    // Extra section placed after the card inside the same column, before the node
                    // is closed.
                    TableLambdas.extraSection(composer, 0)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            3 -> {
                // Variants 3 to 7 and any other value take the same path as variant 0; only
                // drawButtonContent tells them apart.
                drawButtonContent(first as ButtonScope, second as Composer, (third as Number).toInt())
                return Unit
            }
            4 -> {
                drawButtonContent(first as ButtonScope, second as Composer, (third as Number).toInt())
                return Unit
            }
            5 -> {
                drawButtonContent(first as ButtonScope, second as Composer, (third as Number).toInt())
                return Unit
            }
            6 -> {
                drawButtonContent(first as ButtonScope, second as Composer, (third as Number).toInt())
                return Unit
            }
            7 -> {
                drawButtonContent(first as ButtonScope, second as Composer, (third as Number).toInt())
                return Unit
            }
            else -> {
                drawButtonContent(first as ButtonScope, second as Composer, (third as Number).toInt())
                return Unit
            }
        }
    }
}
