/*
 * Draws the Compose content for one InconsistentItem. kind chooses between the full card body and
 * the small difference badge inside it. The full body shows the category label and the raw and
 * aggregated minutes on the left, with the badge on the right. It adds the details text underneath
 * only when details are present. The badge is drawn by a second instance with kind 0, invoked
 * inside the inner Card's content. Neither branch keeps any state; both only read the item.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.consistency.InconsistentItem

/**
 * kind 0 draws only the difference text, and any other value draws the whole item body.
 */
class InconsistentItemCardLambda(
    private val item: InconsistentItem,
    private val kind: Int
) {
    /**
     * Neither branch reads cardScope. Its type matches the scope of a Card's content lambda, which
     * lets the badge be invoked from inside a Card.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        when (this.kind) {
            // Content of the small card that shows the difference
            0 -> {
                val availableMinutes = this.item.differenceMinutes
                // For example, a differenceMinutes of 15 produces "差值: 15分钟".
                val availableMessage = "差值: ${availableMinutes}分钟"
                Text(
                    text = availableMessage,
                    modifier = Modifier.Companion.padding(
                        start = 8.dp,
                        top = 4.dp,
                        end = 8.dp,
                        bottom = 4.dp
                    ),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
            else -> {
                Column(
                            modifier = Modifier.Companion.padding(12.dp),
                            horizontalAlignment = Alignment.Companion.Start
                        ) {
                            // SpaceBetween pushes the badge to the far end of the row.
                            Row(
                                modifier = Modifier.Companion.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Companion.CenterVertically
                            ) {
                                // weight(1f) gives the text column all the width the badge leaves
                                // free. This means a long label takes up the space beside the
                                // badge and cannot push the badge out of the row.
                                Column(modifier = Modifier.Companion.weight(1f)) {
                                    // Shows the category as "id (name)".
                                    Text(
                                        text = "${this@InconsistentItemCardLambda.item.categoryId} (${this@InconsistentItemCardLambda.item.categoryName})",
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Companion.Bold
                                    )
                                    Spacer(modifier = Modifier.Companion.height(4.dp))
                                    // Monospace keeps the digits of the raw and aggregated lines
                                    // aligned in the same columns.
                                    Text(
                                        text = "原始数据: ${this@InconsistentItemCardLambda.item.rawMinutes} 分钟",
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily.Monospace
                                    )
                                    Text(
                                        text = "聚合数据: ${this@InconsistentItemCardLambda.item.aggregatedMinutes} 分钟",
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily.Monospace
                                    )
                                }
                                // The error colour marks the difference as a problem and gives the
                                // white badge text its contrast.
                                Card(
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.error
                                    )
                                ) {
                                    // Passing this hands over the Card's content scope. The call
                                    // cannot recurse, because kind 0 never creates another
                                    // instance.
                                    InconsistentItemCardLambda(this@InconsistentItemCardLambda.item, 0)(this)
                                }
                            }
                            // When details is empty, both the spacer and the text are skipped, so
                            // no 8 dp gap is left under the row.
                            if (this@InconsistentItemCardLambda.item.details.length > 0) {
                                Spacer(modifier = Modifier.Companion.height(8.dp))
                                // Shown at full width in a smaller monospace font, in the muted
                                // onSurfaceVariant colour.
                                Text(
                                    text = this@InconsistentItemCardLambda.item.details,
                                    modifier = Modifier.Companion.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 11.sp,
                                    fontFamily = FontFamily.Monospace
                                )
                            }
                        }
            }
        }
    }
}
