/*
 * Renders a card body in one of two layouts chosen at construction: each public constructor fixes
 * a private kind and stores either an app info map or a date string in the single untyped value
 * field, which invoke casts back by kind. Kind 0 shows a storage icon, title and overview text
 * plus a hint; kind 1 shows a date header row with the count.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.oblatia.app.R

/**
 * Card content: kind 0 shows the data table overview, any other kind a timer date header.
 */
internal class DebugCardContent private constructor(
    private val kind: Int,
    private val count: Int,
    private val value: Any,
) {
    /**
     * Kind 0: value holds the map, whose size is shown beside count in the overview text.
     */
    constructor(count: Int, appInfo: Map<*, *>) : this(0, count, appInfo)

    /**
     * Only these two constructors are public, so kind 0 always comes with a map and kind 1 with a
     * string, matching the casts in invoke.
     */
    constructor(date: String, count: Int) : this(1, count, date)

    /**
     * The ColumnScope argument is not used; each branch builds its own Column or Row.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {
                val appInfo = value as Map<*, *>
                Column(Modifier.padding(20.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Storage,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = MaterialTheme.colorScheme.onPrimaryContainer,
                        )
                        Spacer(Modifier.width(12.dp))
                        Column {
                            Text(
                                stringResource(R.string.debug_data_table_overview_title),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontWeight = FontWeight.Bold,
                                fontSize = 18.sp,
                            )
                            // Count and the map's size fill the resource's format arguments in
                            // that order, e.g. count 12 with a 4-entry map passes 12 then 4.
                            Text(
                                stringResource(R.string.debug_data_table_overview_desc, count, appInfo.size),
                                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                                fontSize = 16.sp,
                            )
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(
                        stringResource(R.string.debug_select_data_table_desc),
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.9f),
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                    )
                }
            }
            else -> {
                val date = value as String
                // Full-width row with SpaceBetween pushes the date to the left edge and the count
                // text to the right.
                Row(
                    Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("\uD83D\uDCC5 $date", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // Count plus a literal suffix written inline, not taken from string resources
                    // like the kind 0 texts.
                    Text("$count \u4e2a\u6d3b\u52a8", color = Color.White, fontSize = 14.sp)
                }
            }
        }
    }
}
