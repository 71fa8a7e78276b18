/*
 * Builds a countdown timer card: a title, a time editor, and buttons that switch between an idle
 * set and an active set. The idle set is start and reset; the active set is pause or resume, stop,
 * and an extra button beside confirm. The class captures the time values and callbacks at
 * construction. invoke reads isActive and isPaused to choose which buttons appear and which
 * callback each one fires. Edits made in TimeEditor are folded into a single seconds count before
 * they reach onTimeChange.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import com.oblatia.app.R

/**
 * Every property is read-only, so the caller owns the timer state. A change of time, isActive or
 * isPaused only shows up when a new instance is invoked. step and isActive are passed straight
 * through to TimeEditor.
 */
class CountdownTimerCardContent(
    private val hours: Int,
    private val minutes: Int,
    private val seconds: Int,
    private val step: Int,
    private val isActive: Boolean,
    private val onTimeChange: Function1<Int, Unit>,
    private val startButtonAction: Function0<Unit>,
    private val resetAction: Function0<Unit>,
    private val isPaused: Boolean,
    private val pauseIcon: Function0<Unit>,
    private val playIcon: Function0<Unit>,
    private val cancelAction: Function0<Unit>,
    private val confirmAction: Function0<Unit>,
    private val extraAction: Function0<Unit>,
) {
    /**
     * Declared as operator, so an instance can be called like a function with a ColumnScope.
     */
    @Composable
    operator fun invoke(card: ColumnScope) {
        // The icon-only buttons are described for accessibility (and the start command's taps)
        val startLabel = stringResource(R.string.start_countdown)
        // The label follows isPaused and gives the resume text while paused and the pause text
        // otherwise. This matches the icon drawn on the same button below.
        val pauseLabel = stringResource(if (isPaused) R.string.countdown_resume else R.string.countdown_pause)
        val stopLabel = stringResource(R.string.countdown_stop)
        // The column fills the width, pads 24dp on every side, spaces its children 24dp apart and
        // centers them horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.countdown_timer_title),
                color = Color(0xFF333333),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            // The editor reports hours, minutes and seconds; the callback receives the combined value
            val onTimeEdited: (Int, Int, Int) -> Unit = remember(onTimeChange) {
                { h, m, s -> onTimeChange(h * 3600 + m * 60 + s) }
            }

            // The callback receives total seconds, for example 1h 2m 3s gives 3600 + 120 + 3 =
            // 3723. Because remember is keyed on onTimeChange, the same lambda is reused across
            // recompositions until a different callback arrives.
            TimeEditor(
                hours = hours,
                minutes = minutes,
                seconds = seconds,
                step = step,
                isActive = isActive,
                onTimeChange = onTimeEdited
            )

            // When idle, one full-width start button shows here; when active, the pause and stop
            // row takes its place.
            if (!isActive) {
                Button(
                    onClick = startButtonAction,
                    modifier = Modifier
                        .semantics { contentDescription = startLabel }
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(Color(0xFF4CAF50))
                ) {
                    // The description is null because the button's semantics modifier already
                    // supplies startLabel.
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
                }
            } else {
                // Each button uses weight(1f), so the two split the row width equally with a 12dp
                // gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While isPaused is true this button fires pauseIcon and shows PlayArrow.
                    // While running it fires playIcon and shows Pause. Its color also switches
                    // with isPaused.
                    Button(
                        onClick = if (isPaused) pauseIcon else playIcon,
                        modifier = Modifier
                            .semantics { contentDescription = pauseLabel }
                            .weight(1f)
                            .height(48.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(if (!isPaused) Color(0xFFFFC107) else Color(0xFF4CAF50))
                    ) {
                        Icon(if (isPaused) Icons.Filled.PlayArrow else Icons.Filled.Pause, contentDescription = null, tint = Color.White)
                    }

                    // The stop button fires cancelAction rather than resetAction, and its text for
                    // accessibility is stopLabel.
                    Button(
                        onClick = cancelAction,
                        modifier = Modifier
                            .semantics { contentDescription = stopLabel }
                            .weight(1f)
                            .height(48.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(Color(0xFFF44336))
                    ) {
                        Icon(Icons.Filled.Stop, contentDescription = null, tint = Color.White)
                    }
                }
            }

            // Reset button (only when not active)
            if (!isActive) {
                // This block uses the same isActive check as the start button, so reset shows only
                // with start. It is 40dp tall, against 48dp for start.
                Button(
                    onClick = resetAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(Color(0xFF9C27B0))
                ) {
                    Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.White)
                }
            }

            // This bottom row is always shown. Confirm fills the whole width when idle and half of
            // it when active, because the weight is then shared with the extra button.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedButton(
                    onClick = confirmAction,
                    modifier = Modifier.weight(1f)
                ) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
                // extraAction is reachable only while the timer is active.
                if (isActive) {
                    Button(
                        onClick = extraAction,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(Color(0xFF2196F3))
                    ) {
                        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = Color.White)
                    }
                }
            }
        }
    }
}
