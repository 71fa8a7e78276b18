/*
 * Two-argument lambda whose behaviour is chosen by index. Index 0 turns two i_2 values into a pair
 * of overlap fractions and stores their r0.z0_2 wrapper in state, and index 1 stores a Float in
 * state. Every other index treats the arguments as a Composer and changed flags and emits UI
 * through the Composer overload of invoke. The type held in state therefore depends on index: an
 * r0.z0_2 after 0, a Float after 1, and a String is required by the branch that handles 11 and up.
 */
package app.ui2

import app.compose.updateCompositeKeyHash
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeBridge
import app.compose.text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.composables3.StateSetter
import app.ui.ComposeHelpersExtra
import app.ui.composables.AppComposables
import app.ui.composables.GoalRewardPunishmentContent
import app.ui.composables.WidgetSettingsComposables
import app.ui2.h3_2
import app.ui2.s1_2
import kotlin.jvm.internal.Lambda
import y1.i_2

/** Several two-argument lambda bodies sharing one class; [index] selects the body. */
class ScreenLambda(
    val index: Int,
    val state: MutableState<Any?>
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    // -------------------------------------------------------------
    // Horizontal pivot fraction: centre of the overlap of both
    // rectangles, relative to the second rectangle's width
    // -------------------------------------------------------------

    private fun calcHorizontal(negotiator2: i_2, negotiator1: i_2): Float {
        // negotiator2 is the reference span from a to c, and the result is a position along it. If
        // negotiator2 begins at or after negotiator1's c, the answer is 0.
        if (negotiator2.a >= negotiator1.c) return 0f
        val total1 = negotiator2.c
        val start1 = negotiator1.a
        when {
            // negotiator2 ends at or before negotiator1's a, so the pivot sits at the far end, 1.
            total1 <= start1 -> return 1f
            // A zero-width negotiator2 (c equal to a) would divide by zero, so that case falls
            // through to the else branch and returns 0.
            total1 - negotiator2.a != 0 -> {
                val start = maxOf(start1, negotiator2.a)
                val end = minOf(negotiator1.c, total1)
                // Integer division truncates the midpoint: a start of 21 and an end of 60 give 40,
                // not 40.5.
                val mid = (start + end) / 2
                // Example: negotiator2 a=0, c=100 and negotiator1 a=20, c=60 give start 20, end 60
                // and mid 40, so the result is 40/100 = 0.4.
                return (mid - negotiator2.a).toFloat() / (total1 - negotiator2.a)
            }
            else -> return 0f
        }
    }

    // -------------------------------------------------------------
    // Vertical counterpart
    // -------------------------------------------------------------
    private fun calcVertical(negotiator2: i_2, negotiator1: i_2): Float {
        // Same rule along b and d, with the branches in the other order: 0 when negotiator2's b is
        // at or past negotiator1's d, and 1 when negotiator2's d is at or before negotiator1's b.
        if (negotiator2.b >= negotiator1.d) return 0f
        val total1 = negotiator2.d
        val start1 = negotiator1.b
        when {
            total1 > start1 -> {
                val total = total1 - negotiator2.b
                // A zero height (d equal to b) returns 0 instead of dividing by zero.
                if (total != 0) {
                    val start = maxOf(start1, negotiator2.b)
                    val end = minOf(negotiator1.d, total1)
                    val mid = (start + end) / 2
                    // Example: negotiator2 b=10, d=50 and negotiator1 b=30, d=90 give total 40,
                    // start 30, end 50 and mid 40, so the result is (40-10)/40 = 0.75.
                    return (mid - negotiator2.b).toFloat() / total
                }
                return 0f
            }
            else -> return 1f
        }
    }

    // -------------------------------------------------------------
    // Entry: 0 and 1 store a value, the rest are composable bodies
    // -------------------------------------------------------------

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts its arguments to the types it expects, so arguments of any other type
        // throw ClassCastException.
        when (index) {
            0 -> {
                // p1 becomes negotiator1 and p2 becomes negotiator2; both helpers receive
                // negotiator2 first, so the fractions are measured along p2.
                val negotiator1 = p1 as i_2
                val negotiator2 = p2 as i_2
                val h = calcHorizontal(negotiator2, negotiator1)
                val v = calcVertical(negotiator2, negotiator1)
                // h and v go through a_2.i and then r0.z0_2 before being stored. TransitionLambda
                // kind 0 reads a value of this same r0.z0_2 type from its MutableState and passes
                // its a field on to k.
                state.value = r0.z0_2(androidx.compose.ui.graphics.a_2.i(h, v))
            }

            // p1 may be any Number and is converted with toFloat, so an Int 3 is stored as 3.0f.
            1 -> {
                // Only the first value is stored
                val alpha = (p1 as Number).toFloat()
                state.value = alpha
            }

            else -> {
                // Every index other than 0 and 1, negative values included, needs p1 to be a
                // Composer and p2 a Number; the changed flags are converted to Int before the
                // overload is called.
                invoke(p1 as Composer, (p2 as Number).toInt())
            }
        }
        return Unit
    }

    /**
     * Indices 2 to 10 each have their own body, and every other value builds the column in the
     * last branch, including 0 and 1 when this overload is called directly. Each branch follows
     * the same frame: skip check, optional trace start, emission, optional trace end.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (index) {
            2 -> {
                // Mask 0xb tests bits 0, 1 and 3 and ignores bit 2. For example, changed 6 gives
                // 2, so the body is skipped when the composer allows it, while changed 3 gives 3
                // and the body runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1413257221, changed, -1,
                            "com.oblatia.app.ui.screens.GoalEditDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GoalRewardPunishmentScreen.kt:558)"
                        )
                    }
                    // Passes firstDropdownExpanded(state) to s1_2.a.a with a null second argument
                    // and flags 0 and 2; cases 3 and 4 differ from this one only in the content
                    // function and the trace key.
                    s1_2.a.a(GoalRewardPunishmentContent.firstDropdownExpanded(state), null, composer, 0, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1042608845, changed, -1,
                            "com.oblatia.app.ui.screens.GoalEditDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GoalRewardPunishmentScreen.kt:700)"
                        )
                    }
                    // Same call as case 2, with secondDropdownExpanded(state) as the first
                    // argument.
                    s1_2.a.a(GoalRewardPunishmentContent.secondDropdownExpanded(state), null, composer, 0, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -866280588, changed, -1,
                            "com.oblatia.app.ui.screens.GoalEditDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GoalRewardPunishmentScreen.kt:839)"
                        )
                    }
                    // Same call again, with thirdDropdownExpanded(state).
                    s1_2.a.a(GoalRewardPunishmentContent.thirdDropdownExpanded(state), null, composer, 0, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            534777697, changed, -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:803)"
                        )
                    }
                    // The group brackets the changed and rememberedValue reads so that their slot
                    // positions stay stable across recompositions; startReplaceableGroup and
                    // endReplaceableGroup must stay paired around them.
                    composer.startReplaceableGroup(559646299)
                    val stateChanged = composer.changed(state)
                    val remembered = composer.rememberedValue()
                    // A new action is requested from rememberClickAction when state differs from
                    // the previous composition or nothing has been remembered yet; otherwise the
                    // stored value is cast and reused.
                    val onClick = (if (stateChanged || remembered === Composer.Empty)
                        ComposeHelpersExtra.rememberClickAction(3, state, composer) else remembered) as Function0<*>
                    composer.endReplaceableGroup()
                    // Across cases 5 to 10, only the onClick action and the content lambda change;
                    // the other slots are null or false, with the same fixed flag words.
                    ComposeBridge.textButton(
                        onClick, null, false, null, null, null, null, null, null,
                        AppComposables.firstButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            6 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1343456680, changed, -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:845)"
                        )
                    }
                    composer.startReplaceableGroup(559647734)
                    val stateChanged = composer.changed(state)
                    val remembered = composer.rememberedValue()
                    // The selector passed to rememberClickAction equals 2 × index − 7: 3 for case
                    // 5, 5 here for case 6, and so on up to 13 for case 10.
                    val onClick = (if (stateChanged || remembered === Composer.Empty)
                        ComposeHelpersExtra.rememberClickAction(5, state, composer) else remembered) as Function0<*>
                    composer.endReplaceableGroup()
                    ComposeBridge.textButton(
                        onClick, null, false, null, null, null, null, null, null,
                        AppComposables.secondButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1703916391, changed, -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:888)"
                        )
                    }
                    // Each of cases 5 to 10 opens its group with a different fixed key, so their
                    // remembered actions sit in separate groups.
                    composer.startReplaceableGroup(559649228)
                    val stateChanged = composer.changed(state)
                    val remembered = composer.rememberedValue()
                    val onClick = (if (stateChanged || remembered === Composer.Empty)
                        ComposeHelpersExtra.rememberClickAction(7, state, composer) else remembered) as Function0<*>
                    composer.endReplaceableGroup()
                    ComposeBridge.textButton(
                        onClick, null, false, null, null, null, null, null, null,
                        AppComposables.thirdButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            8 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2064376102, changed, -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:930)"
                        )
                    }
                    composer.startReplaceableGroup(559650644)
                    val stateChanged = composer.changed(state)
                    val remembered = composer.rememberedValue()
                    // Case 8 uses selector 9 and fourthButtonContent; otherwise it matches case 5.
                    val onClick = (if (stateChanged || remembered === Composer.Empty)
                        ComposeHelpersExtra.rememberClickAction(9, state, composer) else remembered) as Function0<*>
                    composer.endReplaceableGroup()
                    ComposeBridge.textButton(
                        onClick, null, false, null, null, null, null, null, null,
                        AppComposables.fourthButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            9 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1870131483, changed, -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:973)"
                        )
                    }
                    composer.startReplaceableGroup(559652125)
                    val stateChanged = composer.changed(state)
                    val remembered = composer.rememberedValue()
                    // Case 9 uses selector 11 and fifthButtonContent.
                    val onClick = (if (stateChanged || remembered === Composer.Empty)
                        ComposeHelpersExtra.rememberClickAction(11, state, composer) else remembered) as Function0<*>
                    composer.endReplaceableGroup()
                    ComposeBridge.textButton(
                        onClick, null, false, null, null, null, null, null, null,
                        AppComposables.fifthButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            10 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1509671772, changed, -1,
                            "com.oblatia.app.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:1015)"
                        )
                    }
                    composer.startReplaceableGroup(559653540)
                    val stateChanged = composer.changed(state)
                    val remembered = composer.rememberedValue()
                    // Case 10 uses selector 13 and sixthButtonContent.
                    val onClick = (if (stateChanged || remembered === Composer.Empty)
                        ComposeHelpersExtra.rememberClickAction(13, state, composer) else remembered) as Function0<*>
                    composer.endReplaceableGroup()
                    ComposeBridge.textButton(
                        onClick, null, false, null, null, null, null, null, null,
                        AppComposables.sixthButtonContent, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1843332114, changed, -1,
                            "com.oblatia.app.ui.screens.WidgetSettingsScreen.<anonymous> (WidgetSettingsScreen.kt:196)"
                        )
                    }
                    // Column node holding the prompt text and the day-count field
                    val baseModifier = Modifier
                    // The measure policy, key hash, locals and materialized modifier are all read
                    // before the node starts, because the updater writes them into the node below.
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposeBridge.materializeModifier(composer, baseModifier)
                    val factory = ComposeBridge.CONSTRUCTOR
                    if (composer.applier !is Applier<*>) {
                        ComposeBridge.invalidApplier()
                    }
                    // startReusableNode is paired with endNode at the bottom; the text and the
                    // field emitted in between become this node's children.
                    composer.startReusableNode()
                    // A node is built from factory only while inserting; on recomposition the
                    // existing node is used again.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<Any?>(composer)
                    // Updater.set reapplies a value through its setter only when the node is new
                    // or the value differs from the one remembered, so an unchanged policy or set
                    // of locals causes no write.
                    updater.set(measurePolicy, ComposeBridge.SET_MEASURE_POLICY)
                    updater.set(localMap, ComposeBridge.SET_LOCALS)
                    val setCompositeKeyHash = ComposeBridge.SET_KEY_HASH
                    // The key hash follows the same compare-before-write rule, applied by hand
                    // through updateCompositeKeyHash with SET_KEY_HASH.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    updater.set(materialized, ComposeBridge.SET_MODIFIER)
                    // The prompt text gets its own modifier from b_2.q, while the column itself
                    // keeps the bare Modifier.
                    text(
                        "\u8bf7\u8f93\u5165\u8981\u663e\u793a\u7684\u5929\u6570\uff081-999\uff09",
                        androidx.compose.foundation.layout.b_2.q(baseModifier, 0f, 0f, 0f, 16f, 7),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 54, 0, 131068
                    )
                    // state must hold a String in this branch; any other value throws
                    // ClassCastException here.
                    val value = state.value as String
                    val fieldModifier = baseModifier.fillMaxWidth()
                    // This group builds StateSetter(14, state) and saves it with
                    // updateRememberedValue, so later passes with an unchanged state reuse the
                    // same setter instance.
                    composer.startReplaceableGroup(1917271225)
                    val stateChanged = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered === Composer.Empty) {
                        remembered = StateSetter(14, state)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<*, *>
                    composer.endReplaceableGroup()
                    // Receives the current string, the remembered setter, the full-width modifier
                    // and daysFieldLabel; the remaining parameters are nulls, defaults and fixed
                    // flag words.
                    h3_2.a(
                        value, onValueChange, fieldModifier, false, false, null,
                        WidgetSettingsComposables.daysFieldLabel,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                        composer, 1573248, 12582912, 0, 8257464
                    )
                    // Closes the node opened by startReusableNode, after both children have been
                    // emitted and before the trace section ends.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
