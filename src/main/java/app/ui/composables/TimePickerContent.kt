/*
 * Draws either an hour and minute stepper or a single button over the same two caller-owned
 * states. In the stepper, each arrow button writes a wrapped value back into its state. The shown
 * numbers read those states, so Compose redraws them after every click. The other mode hands both
 * states to a StatePairAction, which serves as the button's click handler.
 */
package app.ui.composables

import actions.StatePairAction
import app.ui.misc.Alignments
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.IconButton
import components.TextButton
import layout.Arrangements
import app.ui2.Text
import text.TextWeight
import util.UnitHelpers

@Composable
private fun TimePickerContent(kind: Int, hourState: androidx.compose.runtime.MutableState<Int>, minuteState: androidx.compose.runtime.MutableState<Int>) {
    // kind 0 selects the stepper; any other value, including a negative one, selects the button.
    when(kind) {
        0 -> {
            Row(
                modifier = androidx.compose.foundation.layout.c_2.f(Modifier),
                horizontalArrangement = Arrangements.horizontal,
                verticalAlignment = Alignments.vertical
            ) {
                // Hour column: label, increase button, value, decrease button
                Column(verticalArrangement = Arrangements.vertical, horizontalAlignment = Alignments.horizontal) {
                    Text("小时", fontSize = UnitHelpers.sp(14))
                    Row(horizontalArrangement = Arrangements.horizontalOrVertical, verticalAlignment = Alignments.vertical) {
                        // The lambda is remembered per state object, so it stays the same across
                        // recompositions. It reads the value at click time, so an hour of 23 steps
                        // up to 0.
                        val increaseHour = remember(hourState) { { hourState.value = (hourState.value + 1) % 24 } }
                        IconButton(onClick = increaseHour, content = SettingsScreenLambdas.hourUpIcon)
                    }
                    // %02d pads the value to two digits, so 7 shows as 07.
                    Text(String.format("%02d", hourState.value), fontSize = UnitHelpers.sp(24), fontWeight = TextWeight.strong)
                    Row(horizontalArrangement = Arrangements.horizontalOrVertical, verticalAlignment = Alignments.vertical) {
                        // Adding 23 instead of subtracting 1 keeps the result non-negative,
                        // because Kotlin's % takes the sign of the dividend. From 0, (0 + 23) % 24
                        // = 23, while (0 - 1) % 24 would give -1.
                        val decreaseHour = remember(hourState) { { hourState.value = (hourState.value + 23) % 24 } }
                        IconButton(onClick = decreaseHour, content = SettingsScreenLambdas.hourDownIcon)
                    }
                }
                Text(
                    ":",
                    modifier = androidx.compose.foundation.layout.b_2.p(Modifier, 16f, 0.0f, 2),
                    fontSize = UnitHelpers.sp(24),
                    fontWeight = TextWeight.strong
                )
                // Minute column: label, increase button, value, decrease button
                Column(verticalArrangement = Arrangements.vertical, horizontalAlignment = Alignments.horizontal) {
                    Text("分钟", fontSize = UnitHelpers.sp(14))
                    Row(horizontalArrangement = Arrangements.horizontalOrVertical, verticalAlignment = Alignments.vertical) {
                        val increaseMinute = remember(minuteState) { { minuteState.value = (minuteState.value + 1) % 60 } }
                        IconButton(onClick = increaseMinute, content = SettingsScreenLambdas.minuteUpIcon)
                    }
                    Text(String.format("%02d", minuteState.value), fontSize = UnitHelpers.sp(24), fontWeight = TextWeight.strong)
                    Row(horizontalArrangement = Arrangements.horizontalOrVertical, verticalAlignment = Alignments.vertical) {
                        // This wraps the same way as the hour: (0 + 59) % 60 = 59. Both steppers
                        // assume the values start in range; an hour of 30 would step up to 31 % 24
                        // = 7.
                        val decreaseMinute = remember(minuteState) { { minuteState.value = (minuteState.value + 59) % 60 } }
                        IconButton(onClick = decreaseMinute, content = SettingsScreenLambdas.minuteDownIcon)
                    }
                }
            }
        }
        else -> {
            // The action is keyed on both states, so a new one is built only when either holder
            // object is replaced, not when their values change.
            val onClick = remember(hourState, minuteState) { StatePairAction(hourState, minuteState, 3) }
            TextButton(onClick = onClick, content = WidgetSettingsLambdas.buttonContent)
        }
    }
}
