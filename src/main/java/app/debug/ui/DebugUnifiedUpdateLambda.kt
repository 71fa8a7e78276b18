/*
 * Composable callable that draws the service controls for the unified update debug screen. Its
 * kind decides whether invoke draws the controls straight into a column scope or wraps them in a
 * full-width card as a lazy list item. The buttons pass the stored context to the view model. The
 * switch reads autoRefreshState and sends changes back through setAutoRefresh, so the position it
 * shows follows that state and not the tap itself.
 */
package app.debug.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel

internal class DebugUnifiedUpdateLambda(
    private val kind: Int,
    private val context: Context,
    private val viewModel: DebugUnifiedUpdateViewModel,
    private val autoRefreshState: State<Boolean>,
) {
    // kind 0 renders the card body, any other kind wraps it in a full-width card item
    @Composable
    operator fun invoke(scope: Any?) {
        // The scope is cast without a check, so if kind does not match the real receiver,
        // composition throws ClassCastException.
        when (kind) {
            0 -> (scope as ColumnScope).cardContent()
            else -> (scope as LazyItemScope).itemContent()
        }
    }

    @Composable
    private fun ColumnScope.cardContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "服务控制",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Both buttons use weight(1f), so stop and manual update split the row width equally.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = { viewModel.onStopUpdate(context) },
                    modifier = Modifier.weight(1f),
                    content = DebugUnifiedUpdateButtonContents.stopUpdate
                )
                Button(
                    onClick = { viewModel.onManualUpdate(context) },
                    modifier = Modifier.weight(1f),
                    content = DebugUnifiedUpdateButtonContents.manualUpdate
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // This button spans the full width and calls onAutoRefresh, which is a separate action
            // from the switch below, which calls setAutoRefresh.
            Button(
                onClick = { viewModel.onAutoRefresh(context) },
                modifier = Modifier.fillMaxWidth(),
                content = DebugUnifiedUpdateButtonContents.autoRefresh
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The switch is controlled: it only moves when setAutoRefresh leads to a new
                // autoRefreshState value, which triggers recomposition.
                Switch(
                    checked = autoRefreshState.value,
                    onCheckedChange = { viewModel.setAutoRefresh(it) }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "自动刷新状态")
            }
        }
    }

    @Composable
    private fun LazyItemScope.itemContent() {
        // Card's content lambda has a ColumnScope receiver, which lets cardContent be reused here
        // unchanged.
        Card(modifier = Modifier.fillMaxWidth()) {
            cardContent()
        }
    }
}
