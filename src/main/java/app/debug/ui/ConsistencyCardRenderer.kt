/*
 * Renders one of two card bodies for a DataConsistencyReport inside a caller's Column: a
 * statistics panel or a status row. The constructor's kind chooses the body, and render is the
 * only public entry point. render needs a ColumnScope receiver, so it is called from inside a
 * Column. Every private composable reads the same report held in state.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.debug.consistency.DataConsistencyReport
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ConsistencyCardRenderer(

    // 0: 统计卡片内容；其他值: 状态卡片内容
    private val kind: Int,

    private val state: DataConsistencyReport,

) {

    /**
     * Dispatches on kind: only 0 gives the statistics panel; any other value, negative ones
     * included, gives the status row.
     */
    @Composable

    fun ColumnScope.render() {

        when (kind) {

            0 -> StatsColumn()

            else -> InconsistencyColumn()

        }

    }

    @Composable

    private fun StatsColumn() {

        // The 12dp padding insets the title and the stat row from the card edge; items are aligned
        // to the start.
        Column(

            modifier = Modifier.padding(12.dp),

            horizontalAlignment = Alignment.Start

        ) {

            Text(

                text = "检查统计",

                fontSize = 14.sp,

                fontWeight = FontWeight.Medium,

                modifier = Modifier.padding(bottom = 8.dp)

            )

            StatsRows()

        }

    }

    @Composable

    private fun StatsRows() {

        // The three stats spread evenly across the full width; counts get a unit suffix (for
        // example datesChecked 7 shows "7 天") while checkTime is shown unchanged.
        Row(

            modifier = Modifier.fillMaxWidth(),

            horizontalArrangement = Arrangement.SpaceEvenly

        ) {

            StatItem(label = "检查日期", value = "${state.datesChecked} 天")

            StatItem(label = "检查分类", value = "${state.categoriesChecked} 个")

            StatItem(label = "检查时间", value = state.checkTime)

        }

    }

    @Composable

    private fun InconsistencyColumn() {

        // fillMaxWidth is applied before padding, so the row spans the card and its content is
        // inset 12dp on each side.
        StatusRow(

            modifier = Modifier

                .fillMaxWidth()

                .padding(12.dp)

        )

    }

    @Composable

    private fun StatusRow(modifier: Modifier) {

        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {

            // The icon, label and tint all branch on the same hasInconsistencies flag, so they
            // always agree: warning with the error colour, or check with the primary colour.
            val statusIcon = if (state.hasInconsistencies) {

                Icons.Filled.Warning

            } else {

                Icons.Filled.CheckCircle

            }

            val statusText = if (state.hasInconsistencies) "有不一致" else "数据一致"

            val statusColor = if (state.hasInconsistencies) {

                MaterialTheme.colorScheme.error

            } else {

                MaterialTheme.colorScheme.primary

            }

            // statusText doubles as the icon's content description, so accessibility services read
            // the same state shown by the tint.
            Icon(

                imageVector = statusIcon,

                contentDescription = statusText,

                modifier = Modifier.size(24.dp),

                tint = statusColor

            )

            Spacer(modifier = Modifier.width(12.dp))

            Column {

                Text(

                    text = "数据一致性状态",

                    fontSize = 14.sp,

                    fontWeight = FontWeight.Medium

                )

                // The count comes from inconsistentItems.size; for example three items give "发现 3
                // 项不一致".
                Text(

                    text = if (state.hasInconsistencies) {

                        "发现 ${state.inconsistentItems.size} 项不一致"

                    } else "数据一致",

                    fontSize = 16.sp,

                    fontWeight = FontWeight.Bold

                )

            }

        }

    }

}
