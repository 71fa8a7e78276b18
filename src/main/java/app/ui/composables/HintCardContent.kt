/*
 * Renders the body of a hint card in one of two layouts chosen by mode: 0 gives the operation hint
 * with an info icon, and any other value gives the total-usage hint with an emoji. Both layouts
 * stack a header row over a description inside a Column padded 12dp. Text sizes come partly from
 * the shared hintState.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import app.ui.state.HintState
import com.oblatia.app.R

class HintCardContent(
    val hintState: HintState,
    val mode: Int,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Only 0 is tested, so 1, -1 or any other value falls to the total-usage layout.
        when (mode) {
            0 -> {
                // 操作説明
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Centering vertically keeps the 16dp icon level with the title, whose size
                    // follows hintState and may differ from 16dp.
                    Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // The same 8dp gap separates the emoji from its title in the other layout.
                        Spacer(modifier = Modifier.width(8.dp))
                        // The title takes the icon's primary tint, and its size comes from
                        // chartAxisTitleFontSize rather than a fixed value.
                        Text(
                            text = stringResource(R.string.operation_hint_title),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = hintState.chartAxisTitleFontSize,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // Newlines go only between the three resources, giving three lines with no
                    // trailing empty line: edit mode, exclude button and edit button hints.
                    Text(
                        text = "${stringResource(R.string.operation_hint_edit_mode)}\n" +
                                "${stringResource(R.string.operation_hint_exclude_button)}\n" +
                                stringResource(R.string.operation_hint_edit_button),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = hintState.chartAxisTitleFontSize
                    )
                }
            }
            else -> {
                // 合計使用時間の説明
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                        // The emoji gets 18.sp, the same size as the title beside it.
                        Text(
                            text = "📱", fontSize = 18.sp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Unlike the operation-hint title, this one is fixed at 18.sp and ignores
                        // hintState, while the description below still follows
                        // chartAxisTitleFontSize.
                        Text(
                            text = stringResource(R.string.total_usage_hint_title),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.total_usage_hint_desc),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = hintState.chartAxisTitleFontSize
                    )
                }
            }
        }
    }
}
