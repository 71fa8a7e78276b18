/*
 * Draws the body of a pending goal card. It shows a header row with a coloured status text and a
 * tappable info icon, then single-line title and description texts, then a full-width action
 * button. The variant switches the status string, the colour and the button label together. The
 * button is enabled only when actionEnabled is true and pendingCount is zero, and a positive
 * pendingCount is shown on the button as its count.
 */
package app.ui.composables3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import com.oblatia.app.utils.SpacingLevel
import com.oblatia.app.utils.scaledSpacing
import app.ui.widgets.ActionButton

class PendingCardContent(
    private val title: String,
    private val accentColor: TextUnit,
    private val description: String,
    private val onActionClick: () -> Unit,
    private val actionEnabled: Boolean,
    private val pendingCount: Int,
    private val onDetailsClick: () -> Unit,
    private val variant: Int
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p0: ColumnScope) {
        // Variant 0 is the punishment card, any other value the reward card
        val goalName = if (variant == 0) stringResource(R.string.goal_not_achieved) else stringResource(R.string.goal_achieved)
        // Red for variant 0 and amber otherwise. The same colour tints the header text, the info
        // icon at 70% alpha and the action button.
        val color = if (variant == 0) Color(0xFFD32F2F) else Color(0xFFFF8F00)
        val spacing = SpacingLevel.SM
        Column(modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The accentColor value is passed as fontSize here and to both texts below, so
                // this one value sets the text size for the whole card.
                Text(text = goalName, color = color, fontSize = accentColor, fontWeight = FontWeight.Bold)
                // Only the 16 dp icon is clickable, not the whole header row, and its content
                // description is a fixed literal rather than a string resource.
                Icon(imageVector = Icons.Default.Info, contentDescription = "\u67e5\u770b\u6628\u65e5\u8be6\u7ec6\u6570\u636e", modifier = Modifier.size(16.dp).clickable { onDetailsClick() }, tint = color.copy(alpha = 0.7f))
            }
            Spacer(modifier = Modifier.height(scaledSpacing(spacing)))
            // maxLines = 1 holds the title and the description to one line each, so long text does
            // not make the card taller.
            Text(text = title, color = MaterialTheme.colorScheme.onSurface, fontSize = accentColor, textAlign = TextAlign.Center, maxLines = 1)
            Spacer(modifier = Modifier.height(scaledSpacing(spacing)))
            Text(text = description, color = MaterialTheme.colorScheme.onSurface, fontSize = accentColor, textAlign = TextAlign.Center, maxLines = 1)
            // A medium gap, wider than the small gaps above, separates the text block from the
            // button.
            Spacer(modifier = Modifier.height(scaledSpacing(SpacingLevel.MD)))
            val buttonText = if (variant == 0) stringResource(R.string.punishment_button) else stringResource(R.string.reward_button)
            // With actionEnabled true, pendingCount 0 gives an enabled button with no count, while
            // pendingCount 3 disables it and shows 3. A negative count also disables it and passes
            // null, so no count appears.
            ActionButton(modifier = Modifier.fillMaxWidth(), text = buttonText, onClick = onActionClick, color = color, enabled = actionEnabled && pendingCount == 0, count = if (pendingCount > 0) pendingCount else null)
        }
        return
    }
}
