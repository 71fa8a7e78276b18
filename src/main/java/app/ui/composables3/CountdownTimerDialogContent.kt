/*
 * Renders the body of a countdown-timer dialog as a white, rounded, elevated card that fills the
 * width inside 16 dp padding. The class only holds the timer values, edit flag, visibility flag
 * and lifecycle callbacks. It hands all of them unchanged to CountdownTimerCardContent, which
 * builds what the card shows.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CountdownTimerDialogContent(
    private val hours: Int,
    private val minutes: Int,
    private val seconds: Int,
    private val maxHours: Int,
    private val isEditable: Boolean,
    private val onDismiss: (Int) -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val showTimer: Boolean,
    private val onStart: () -> Unit,
    private val onPause: () -> Unit,
    private val onResume: () -> Unit,
    private val onReset: () -> Unit,
    private val onFinish: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        val scale = Modifier.fillMaxWidth().padding(16.dp)
        // CountdownTimerCardContent is constructed with positional arguments and then invoked with
        // the card's ColumnScope as this. Its parameter order must match this list exactly, or
        // values and callbacks get silently swapped.
        Card(modifier = scale, shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color.White), elevation = CardDefaults.cardElevation(defaultElevation = 8.dp), content = { CountdownTimerCardContent(hours, minutes, seconds, maxHours, isEditable, onDismiss, onCancel, onConfirm, showTimer, onStart, onPause, onResume, onReset, onFinish)(this) })
        return
    }
}
