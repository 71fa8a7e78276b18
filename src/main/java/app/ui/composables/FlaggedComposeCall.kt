/*
 * Chooses how one app-usage change is drawn: mode 0 as a card, any other mode as a list item, both
 * getting the same state and enabled flag.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.viewmodel.coroutines.AppUsageChangeData
import app.ui.components.appUsageChangeCard
import app.ui.components.appUsageChangeItem

class FlaggedComposeCall(
    val state: AppUsageChangeData,
    val enabled: Boolean,
    val mode: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> appUsageChangeCard(state = state, enabled = enabled)
            else -> appUsageChangeItem(state = state, enabled = enabled)
        }
    }
}
