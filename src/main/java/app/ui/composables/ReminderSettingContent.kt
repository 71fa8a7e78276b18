/*
 * Draws one reminder-time row with a label on the left and, on the right, a clock icon next to a
 * time made of two zero-padded numbers. The icon and the time are both tinted with timerMode. The
 * function is declared on ColumnScope, so it can only be called inside a Column, though the body
 * uses no ColumnScope members.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import com.oblatia.app.R

@Composable
fun ColumnScope.ReminderSettingContent(
    timerState: Int,
    index: Int,
    timerMode: Color
) {
    // SpaceBetween pushes the label and the icon-and-time group to opposite edges of the
    // full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.reminder_time),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.onSurface
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.AccessTime,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = timerMode
            )

            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = "%02d:%02d".format(timerState, index),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = timerMode
            )
        }
    }
}
