package app.debug.ui

import androidx.compose.runtime.Composable
import com.oblatia.app.data.entity.AppInfoEntity
import app.ui.chart.AppInfoContent as AppInfoDetails
import app.ui.chart.StatusLabels

/**
 * Draws either the app details or the status labels of an app, chosen by kind.
 */
internal class AppInfoContent(
    private val info: AppInfoEntity,
    private val changedFlags: Int,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Only kind 0 shows details. Every other kind value, including negatives, draws the
            // status labels instead.
            0 -> AppInfoDetails(info)
            else -> StatusLabels(info)
        }
    }
}
