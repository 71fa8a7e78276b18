/*
 * Renders content with CardRow.DailyUsageSummary when kind is 0, and with CardRow.DailyUsageDetail
 * otherwise.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.debug.consistency.DailyUsageByDate
import app.ui.composables3.CardRow

@Composable
private fun SettingsContent(kind: Int, content: DailyUsageByDate) { when(kind) { 0 -> CardRow.DailyUsageSummary(content); else -> CardRow.DailyUsageDetail(content) } }
